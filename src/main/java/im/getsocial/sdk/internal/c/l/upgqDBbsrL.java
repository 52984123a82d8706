package im.getsocial.sdk.internal.c.l;

import im.getsocial.sdk.internal.c.b.XdbacJlTDQ;
import im.getsocial.sdk.internal.c.b.ztWNWCuZiM;

/** The base of the use cases: injects them and holds the server. */
public abstract class upgqDBbsrL {
    @XdbacJlTDQ
    protected jjbQypPegg server;

    protected upgqDBbsrL() {
        ztWNWCuZiM.getsocial(this);
    }
}
