/*
 * Process-wide volatile flag, read by getsocial() and written by getsocial(boolean); it is false
 * until set.
 */
package im.getsocial.sdk.internal.m;

/** Tells whether the SDK runs in a Unity app; the Unity side says so before it creates the SDK. */
public final class KluUZYuxme {
    private static volatile boolean unity;

    private KluUZYuxme() {
    }

    public static boolean getsocial() {
        return unity;
    }

    public static void getsocial(boolean isUnity) {
        unity = isUnity;
    }
}
