package im.getsocial.sdk.internal.d;

import im.getsocial.sdk.internal.GetSocialShared;
import im.getsocial.sdk.internal.c.b.pdwpUtZXDT;
import im.getsocial.sdk.internal.c.b.ztWNWCuZiM;
import im.getsocial.sdk.internal.c.vkXhnjhKGp;
import im.getsocial.sdk.internal.m.EmkjBpiUfq;
import im.getsocial.sdk.internal.m.KluUZYuxme;
import im.getsocial.sdk.internal.m.bpiSwUyLit;

/** Sets up a Unity app: handlers that wait for the engine, and an executor. */
public final class jjbQypPegg {
    /** False, doing nothing, outside a Unity app. */
    public boolean getsocial(GetSocialShared shared) {
        if (!KluUZYuxme.getsocial()) {
            return false;
        }
        final pdwpUtZXDT registry = pdwpUtZXDT.getsocial();
        registry.attribution(vkXhnjhKGp.class, new bpiSwUyLit());
        registry.attribution("push_ui_thread_handler", new EmkjBpiUfq());
        registry.attribution(im.getsocial.sdk.internal.c.d.jjbQypPegg.class, new im.getsocial.sdk.internal.c.d.upgqDBbsrL());
        ztWNWCuZiM.getsocial(shared);
        ztWNWCuZiM.getsocial(registry.getsocial(im.getsocial.sdk.internal.b.upgqDBbsrL.class));
        return true;
    }
}
