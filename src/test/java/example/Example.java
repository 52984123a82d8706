/*
 * Drives the SDK the way an app would, under Robolectric and with no assertions: it creates a
 * GetSocialShared, registers it with the test application's lifecycle, calls init with an app key,
 * then prints the session state, the language before and after setLanguage, and the current user
 * id with its anonymous flag.
 */
package example;

import im.getsocial.sdk.internal.GetSocialShared;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An app's part, run by "mvn test -Dtest=Example": start the SDK, init, set the language, read the user. */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() {
        final GetSocialShared shared = new GetSocialShared();
        shared.registerLifecycleCallbacks(RuntimeEnvironment.getApplication());
        shared.init("example-app-key");
        System.out.println("session initialized: " + shared.isSessionInitialized());
        System.out.println("language before: " + shared.getLanguage());
        shared.setLanguage("de");
        System.out.println("language after: " + shared.getLanguage());
        System.out.println("user id: " + shared.getUserId() + ", anonymous: " + shared.isAnonymous());
    }
}
