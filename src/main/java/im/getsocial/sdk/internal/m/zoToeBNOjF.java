package im.getsocial.sdk.internal.m;

/** Holds the app's state. */
public final class zoToeBNOjF {
    private volatile cjrhisSQCL state = cjrhisSQCL.NOT_STARTED;

    public cjrhisSQCL getsocial() {
        return state;
    }

    public void getsocial(cjrhisSQCL state) {
        this.state = state;
    }
}
