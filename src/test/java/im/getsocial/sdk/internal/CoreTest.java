/*
 * Covers the core of GetSocialShared: init and its retry, user reset, where failures go, the
 * offline check, language, custom and app session events, crash tracking and Unity start. Work the
 * SDK defers runs only when a test calls flushPending or idle, so tests step these explicitly
 * between actions and checks. The shared ran flag and work Runnable record whether work handed to
 * whenInitialized has run.
 */
package im.getsocial.sdk.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.os.Looper;

import im.getsocial.sdk.internal.a.f.Clock;
import im.getsocial.sdk.internal.m.KluUZYuxme;
import im.getsocial.sdk.usermanagement.OnUserChangedListener;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubs.Server;

/** Start, reset, errors, language, events, app sessions, crashes and Unity. */
public class CoreTest extends SdkBase {
    /**
     * A one-element array, so the anonymous Runnable can set a flag the test then reads.
     */
    final boolean[] ran = new boolean[1];
    final Runnable work = new Runnable() {
        @Override
        public void run() {
            ran[0] = true;
        }
    };

    @Test
    public void initOpensSessionForNewUserAndRunsWaitingWork() {
        shared.whenInitialized(work);
        shared.flushPending();
        idle();
        // Flushing before init is not enough: waiting work only runs once a session exists.
        assertFalse(ran[0]);
        assertFalse(shared.isSessionInitialized());
        init();
        assertTrue(shared.isSessionInitialized());
        assertTrue(ran[0]);
        assertNotNull(shared.getUserId());
        assertTrue(shared.isAnonymous());
    }

    @Test
    public void initRunsAgainOnlyAfterAFailure() {
        shared.setGlobalErrorListener(errorListener);
        // An empty app key makes init fail; the failure reaches the global listener once flushed.
        shared.init("");
        shared.flushPending();
        assertEquals(1, errors.size());
        assertFalse(shared.isSessionInitialized());
        init();
        assertTrue(shared.isSessionInitialized());
        shared.init("");
        shared.flushPending();
        // After a success, a second init with the same empty key adds no error, so it does not run
        // again.
        assertEquals(1, errors.size());
    }

    @Test
    public void resetGivesNewAnonymousUserAndTellsListener() {
        init();
        final String first = shared.getUserId();
        final int[] changes = new int[1];
        shared.setOnUserChangedListener(new OnUserChangedListener() {
            @Override
            public void onUserChanged() {
                changes[0]++;
            }
        });
        final Result<Void> result = new Result<Void>();
        shared.resetUser(result);
        get(result);
        idle();
        assertNotEquals(first, shared.getUserId());
        assertTrue(shared.isAnonymous());
        // Reset ends with a new anonymous user id and exactly one change notification, seen after
        // idle.
        assertEquals(1, changes[0]);
    }

    @Test
    public void failuresReachTheCallbackElseTheListenerOnceSet() {
        shared.setLanguage("de");
        shared.setGlobalErrorListener(errorListener);
        // The setLanguage failure from before init is held back until the listener exists and work
        // is flushed: none before, one after.
        assertTrue(errors.isEmpty());
        shared.flushPending();
        assertEquals(1, errors.size());
        shared.registerForPushNotifications();
        shared.flushPending();
        // Push registration before init is a second failure with no callback, so it also goes to
        // the listener.
        assertEquals(2, errors.size());
        final Result<Void> result = new Result<Void>();
        shared.resetUser(result);
        assertTrue(error(result) instanceof IllegalStateException);
        // With a callback given, the IllegalStateException goes to it instead, and the listener
        // count stays at 2.
        assertEquals(2, errors.size());
    }

    @Test
    public void offlineCallIsRefused() {
        init();
        // Clearing the active network info is what makes the next call see no connection.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        final Result<Void> result = new Result<Void>();
        shared.resetUser(result);
        assertTrue(error(result) instanceof im.getsocial.sdk.internal.c.m.Checks.OfflineException);
    }

    @Test
    public void languageSetIsRead() {
        assertEquals("en", shared.getLanguage());
        init();
        assertTrue(shared.setLanguage("de"));
        // An empty code is rejected with false and leaves de in place.
        assertFalse(shared.setLanguage(""));
        assertEquals("de", shared.getLanguage());
    }

    @Test
    public void customEventReachesServer() {
        init();
        assertTrue(shared.trackCustomEvent("level_up", Collections.singletonMap("level", "3")));
        // The custom event is the last one recorded, and carries the current user id.
        final Server.Event event = server.events.get(server.events.size() - 1);
        assertEquals("level_up", event.name);
        assertEquals("3", event.properties.get("level"));
        assertEquals(shared.getUserId(), event.userId);
    }

    @Test
    public void sessionEndsAfterMoreThanAMinuteAway() {
        // The clock reads now[0], which awayFor advances between pause and resume.
        final long[] now = {1000};
        shared.clock = new Clock() {
            @Override
            public long now() {
                return now[0];
            }
        };
        init();
        final ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).create().resume();
        shared.flushPending();
        assertEquals(Collections.singletonList("app_session_start"), eventNames());
        awayFor(activity, now, 60);
        // Away exactly 60 takes no new events: a session only ends after more than a minute.
        assertEquals(Collections.singletonList("app_session_start"), eventNames());
        awayFor(activity, now, 61);
        assertEquals(java.util.Arrays.asList("app_session_start", "app_session_end", "app_session_start"), eventNames());
        assertEquals("1060", server.events.get(1).properties.get("end"));
        // Trace: start 1000; the first absence moves the clock to 1060; the second pause happens
        // at 1060, so the ended session reads start 1000 and end 1060 before a new session starts.
        assertEquals("1000", server.events.get(1).properties.get("start"));
    }

    private void awayFor(ActivityController<Activity> activity, long[] now, long seconds) {
        activity.pause();
        // Lets half a second of main looper time pass while paused, before the clock jumps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        shared.flushPending();
        now[0] += seconds;
        activity.resume();
        shared.flushPending();
    }

    private List<String> eventNames() {
        final List<String> names = new ArrayList<String>();
        for (Server.Event event : server.events) {
            names.add(event.name);
        }
        return names;
    }

    @Test
    public void crashIsTrackedAndOldHandlerRuns() {
        final Throwable[] handled = new Throwable[1];
        // Installed before registerLifecycleCallbacks so this handler is already the default when
        // the SDK registers; the checks below need it to still receive the crash.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                handled[0] = throwable;
            }
        });
        shared.registerLifecycleCallbacks(RuntimeEnvironment.getApplication());
        final RuntimeException crash = new RuntimeException("boom");
        // Calls whatever handler is default now, as a real uncaught crash would.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
        shared.flushPending();
        assertSame(crash, handled[0]);
        assertEquals("app_crash", server.events.get(0).name);
        assertTrue(server.events.get(0).properties.get("exception").contains("boom"));
    }

    @Test
    public void unityWorkWaitsForTheEngine() {
        KluUZYuxme.getsocial(true);
        // A Unity app's process holds no other SDK: unbind the executor that the base's SDK bound.
        im.getsocial.sdk.internal.c.b.Registry.getInstance().bind(im.getsocial.sdk.internal.c.d.TaskExecutor.class, null);
        shared = new GetSocialShared();
        init();
        shared.whenInitialized(work);
        shared.flushPending();
        idle();
        // Even after init and flushing, waiting work holds back until the Unity start event.
        assertFalse(ran[0]);
        shared.handleOnStartUnityEvent();
        shared.flushPending();
        // A tenth of a second of main looper time and another flush are needed after the start
        // event before the work runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shared.flushPending();
        idle();
        assertTrue(ran[0]);
    }
}
