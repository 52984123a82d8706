package im.getsocial.sdk.internal.c;

/** The session state: true once init opened a session. */
public final class KCGqEGAizh {
    private volatile boolean initialized;

    public boolean getsocial() {
        return initialized;
    }

    public void getsocial(boolean initialized) {
        this.initialized = initialized;
    }
}
