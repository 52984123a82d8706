/*
 * Asks the server to drop the current user's identity for the provider and stores the PrivateUser
 * it answers as the current user before calling onSuccess, so code in the callback already reads
 * the updated user.
 */
package im.getsocial.sdk.usermanagement.a.e;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.internal.c.b.Inject;
import im.getsocial.sdk.usermanagement.a.c.UserRepository;

/** Removes the current user's auth identity of a provider. */
public final class RemoveAuthIdentityUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    @Inject
    UserRepository users;

    public void execute(String providerId, CompletionCallback callback) {
        users.setUser(server.<im.getsocial.sdk.usermanagement.a.c.PrivateUser>call("removeAuthIdentity", providerId));
        callback.onSuccess();
    }
}
