/*
 * Gives whole seconds since the Unix epoch by dividing the millisecond clock.
 */
package im.getsocial.sdk.internal.a.f;

/** The clock. */
public class Clock {
    /** Wall-clock seconds. */
    public long now() {
        return System.currentTimeMillis() / 1000;
    }
}
