/*
 * Stores the handler under the id; a later registration with the same id replaces it, while
 * channel order follows the first registration.
 */
package im.getsocial.sdk.invites.a.j;

import im.getsocial.sdk.internal.c.b.Inject;
import im.getsocial.sdk.invites.a.g.ReferralStorage;

/** Registers an invite channel under its id. */
public final class RegisterInviteChannelUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    @Inject
    ReferralStorage referralStorage;

    public void execute(String channelId, im.getsocial.sdk.invites.a.InviteChannelHandler plugin) {
        referralStorage.putChannel(channelId, plugin);
    }
}
