package im.getsocial.sdk.iap.a.d;

/** Whether automatic purchase tracking is on, as the server said at init. */
public final class jjbQypPegg {
    private volatile boolean automatic;

    public boolean getsocial() {
        return automatic;
    }

    public void getsocial(boolean automatic) {
        this.automatic = automatic;
    }
}
