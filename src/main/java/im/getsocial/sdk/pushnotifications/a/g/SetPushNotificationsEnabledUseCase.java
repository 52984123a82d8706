/*
 * Sends the flag to the setPushNotificationsEnabled server call and calls onSuccess once it
 * returns; a null callback throws NullPointerException.
 */
package im.getsocial.sdk.pushnotifications.a.g;

import im.getsocial.sdk.CompletionCallback;

/** Switches push notifications of the current user on or off. */
public final class SetPushNotificationsEnabledUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(boolean enabled, CompletionCallback callback) {
        server.call("setPushNotificationsEnabled", enabled);
        callback.onSuccess();
    }
}
