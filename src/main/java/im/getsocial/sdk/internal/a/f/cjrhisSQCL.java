package im.getsocial.sdk.internal.a.f;

/** The clock. */
public class cjrhisSQCL {
    /** Wall-clock seconds. */
    public long attribution() {
        return System.currentTimeMillis() / 1000;
    }
}
