package im.getsocial.sdk.usermanagement.a.e;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.internal.c.b.Inject;
import im.getsocial.sdk.usermanagement.a.c.jjbQypPegg;

/** Removes the current user's auth identity of a provider. */
public final class zoToeBNOjF extends im.getsocial.sdk.internal.c.l.UseCase {
    @Inject
    jjbQypPegg users;

    public void getsocial(String providerId, CompletionCallback callback) {
        users.getsocial(server.<im.getsocial.sdk.usermanagement.a.c.upgqDBbsrL>call("removeAuthIdentity", providerId));
        callback.onSuccess();
    }
}
