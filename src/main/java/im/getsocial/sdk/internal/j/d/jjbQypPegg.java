package im.getsocial.sdk.internal.j.d;

import im.getsocial.sdk.internal.c.b.XdbacJlTDQ;

/** Sets the language on the server, then on the SDK. */
public final class jjbQypPegg extends im.getsocial.sdk.internal.c.l.upgqDBbsrL {
    @XdbacJlTDQ
    im.getsocial.sdk.internal.j.c.jjbQypPegg language;

    public void getsocial(String language) {
        server.getsocial("setLanguage", language);
        this.language.getsocial(language);
    }
}
