/*
 * Sends the whole update request to the server, stores the PrivateUser it answers as the current
 * user, and only then calls onSuccess, so the callback already sees the updated details; the
 * request's fields themselves are not read here.
 */
package im.getsocial.sdk.usermanagement.a.e;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.internal.c.b.Inject;
import im.getsocial.sdk.usermanagement.a.a.UserUpdateRequest;
import im.getsocial.sdk.usermanagement.a.c.UserRepository;

/** Updates the current user's details. */
public final class SetUserDetailsUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    @Inject
    UserRepository users;

    public void execute(UserUpdateRequest update, CompletionCallback callback) {
        users.setUser(server.<im.getsocial.sdk.usermanagement.a.c.PrivateUser>call("setUserDetails", update));
        callback.onSuccess();
    }
}
