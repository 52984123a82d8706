/*
 * Base class for the Robolectric tests. Before each test it empties the Registry's instance map,
 * builds a new GetSocialShared registered for the application's lifecycle, and takes the Server
 * registered for ServerApi so that tests can set and read its data. Tests call init first. They
 * then make SDK calls with a Result as the callback and read it with get or error, both of which
 * run queued calls before they look. newUser and switchTo build on these to move the device
 * between users.
 */
package im.getsocial.sdk.internal;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.GlobalErrorListener;
import im.getsocial.sdk.internal.c.b.Registry;
import im.getsocial.sdk.internal.m.KluUZYuxme;
import im.getsocial.sdk.invites.InviteCallback;
import im.getsocial.sdk.usermanagement.AddAuthIdentityCallback;
import im.getsocial.sdk.usermanagement.AuthIdentity;
import im.getsocial.sdk.usermanagement.PublicUser;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.Server;

/** Starts the SDK as an app does, on a fresh registry and server, with helpers that wait for callbacks. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkBase {
    GetSocialShared shared;
    Server server;
    /**
     * Filled by errorListener only after a test installs it with setGlobalErrorListener; JUnit
     * makes a new instance for each test, so the list starts empty each time.
     */
    final List<Exception> errors = new ArrayList<Exception>();
    final GlobalErrorListener errorListener = new GlobalErrorListener() {
        @Override
        public void onError(Exception exception) {
            errors.add(exception);
        }
    };

    @Before
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        // The registry keeps its instances in a private map, which is reached by reflection and
        // cleared so that nothing built in an earlier test carries over; the Registry itself is
        // then put back under its own class.
        final Field instances = Registry.class.getDeclaredField("instances");
        instances.setAccessible(true);
        final Map<Object, Object> registry = (Map<Object, Object>) instances.get(Registry.getInstance());
        registry.clear();
        registry.put(Registry.class, Registry.getInstance());
        KluUZYuxme.getsocial(false);
        shared = new GetSocialShared();
        shared.registerLifecycleCallbacks(RuntimeEnvironment.getApplication());
        // Looked up after the clear and cast to Server, so the test can set and read the server's
        // public fields directly.
        server = (Server) Registry.getInstance().get(im.getsocial.sdk.internal.c.l.ServerApi.class);
    }

    void init() {
        // The server's init rejects a null or empty key and gives the device its first user;
        // flushing and idling let the session finish before the test goes on.
        shared.init("app-key");
        shared.flushPending();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The answer given to the callback once the calls queued before have run. */
    <T> T get(Result<T> result) {
        // Pending calls run first, so a callback answered by queued work is filled in before it is
        // read.
        shared.flushPending();
        if (result.error != null) {
            // A failure is rethrown as an AssertionError whose cause is the exception.
            throw new AssertionError(result.error);
        }
        // A call that neither answered nor failed ends here, and so does a cancel, since onCancel
        // leaves done false.
        assertTrue("no answer", result.done);
        return result.value;
    }

    Exception error(Result<?> result) {
        shared.flushPending();
        // The opposite of get: it passes only once onFailure has been called.
        assertNotNull("no failure", result.error);
        return result.error;
    }

    static AuthIdentity identity(String name, String token) {
        // Uses the custom provider with the name as both user id and access token; the server's
        // switchUser passes only if the token matches the one stored with the identity.
        return AuthIdentity.createBuilder().withProviderId("custom").withUserId(name).withAccessToken(token).build();
    }

    /** Gives the device a new user of that name, who can come back through switchUser(identity(name, name)). */
    String newUser(String name) {
        // Each step is awaited before the next, so that the name and the identity go to the user
        // that the reset just created.
        Result<Void> done = new Result<Void>();
        shared.resetUser(done);
        get(done);
        shared.updateDisplayName(name, done = new Result<Void>());
        get(done);
        shared.addAuthIdentity(identity(name, name), done = new Result<Void>());
        get(done);
        return shared.getUserId();
    }

    void switchTo(String name) {
        final Result<Void> done = new Result<Void>();
        shared.switchUser(identity(name, name), done);
        get(done);
    }

    /** Takes any callback's answer. */
    static final class Result<T> implements Callback<T>, CompletionCallback, InviteCallback, AddAuthIdentityCallback {
        T value;
        Exception error;
        boolean done;
        /**
         * Set when addAuthIdentity meets an identity that another user holds; done stays false in
         * that case.
         */
        PublicUser conflict;

        @Override
        public void onSuccess(T result) {
            value = result;
            done = true;
        }

        @Override
        public void onSuccess() {
            done = true;
        }

        @Override
        public void onComplete() {
            done = true;
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onFailure(Exception exception) {
            error = exception;
        }

        @Override
        public void onConflict(PublicUser conflictUser) {
            conflict = conflictUser;
        }
    }
}
