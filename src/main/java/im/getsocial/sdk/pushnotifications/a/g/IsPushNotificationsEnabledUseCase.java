/*
 * Makes the isPushNotificationsEnabled server call with no arguments and passes its Boolean result
 * to onSuccess.
 */
package im.getsocial.sdk.pushnotifications.a.g;

import im.getsocial.sdk.Callback;

/** Tells whether push notifications of the current user are on. */
public final class IsPushNotificationsEnabledUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(Callback<Boolean> callback) {
        callback.onSuccess(server.<Boolean>call("isPushNotificationsEnabled"));
    }
}
