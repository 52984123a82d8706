package im.getsocial.sdk.internal.j.c;

/** The language set on the SDK; null when none is. */
public final class jjbQypPegg {
    private volatile String language;

    public String getsocial() {
        return language;
    }

    public void getsocial(String language) {
        this.language = language;
    }
}
