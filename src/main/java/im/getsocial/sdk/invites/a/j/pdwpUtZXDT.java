package im.getsocial.sdk.invites.a.j;

import im.getsocial.sdk.internal.c.b.Inject;
import im.getsocial.sdk.invites.a.g.jjbQypPegg;

/** Registers an invite channel under its id. */
public final class pdwpUtZXDT extends im.getsocial.sdk.internal.c.l.UseCase {
    @Inject
    jjbQypPegg referralStorage;

    public void getsocial(String channelId, im.getsocial.sdk.invites.a.pdwpUtZXDT plugin) {
        referralStorage.getsocial(channelId, plugin);
    }
}
