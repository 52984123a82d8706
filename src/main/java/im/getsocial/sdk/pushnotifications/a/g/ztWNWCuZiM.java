package im.getsocial.sdk.pushnotifications.a.g;

/** Registers for push: the push service's token for this device goes to the server. */
public final class ztWNWCuZiM extends im.getsocial.sdk.internal.c.l.UseCase {
    public void getsocial() {
        new KSZKMmRWhZ().getsocial(server.<String>call("registerForPushNotifications"), null);
    }
}
