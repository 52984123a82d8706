/*
 * Passes the link params to the server's createInviteLink call and hands the returned link string
 * to the callback.
 */
package im.getsocial.sdk.invites.a.j;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.invites.LinkParams;

/** Creates an invite link with a fresh token. */
public final class CreateInviteLinkUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(LinkParams params, Callback<String> callback) {
        callback.onSuccess(server.<String>call("createInviteLink", params));
    }
}
