package im.getsocial.sdk.internal.c.f;

/** Makes loggers. */
public final class jjbQypPegg {
    private jjbQypPegg() {
    }

    public static upgqDBbsrL getsocial(String tag) {
        return new upgqDBbsrL(tag);
    }
}
