/*
 * Sends the provider id and user ids to the setFriendsByAuthIdentities server call; no result
 * comes back, and onSuccess runs only after the call returns.
 */
package im.getsocial.sdk.socialgraph.a.c;

import im.getsocial.sdk.CompletionCallback;

import java.util.List;

/** Replaces the friends with the users of these ids at an auth provider. */
public final class SetFriendsByAuthIdentitiesUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(String providerId, List<String> providerUserIds, CompletionCallback callback) {
        server.call("setFriendsByAuthIdentities", providerId, providerUserIds);
        callback.onSuccess();
    }
}
