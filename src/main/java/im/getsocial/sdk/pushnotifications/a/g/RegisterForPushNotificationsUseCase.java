/*
 * Takes the token returned by the registerForPushNotifications server call and passes it to
 * RegisterOnPushServerUseCase with no callback.
 */
package im.getsocial.sdk.pushnotifications.a.g;

/** Registers for push: the push service's token for this device goes to the server. */
public final class RegisterForPushNotificationsUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute() {
        new RegisterOnPushServerUseCase().execute(server.<String>call("registerForPushNotifications"), null);
    }
}
