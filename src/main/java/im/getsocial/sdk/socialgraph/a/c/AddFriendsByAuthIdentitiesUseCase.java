/*
 * Sends the provider id and the list of that provider's user ids to the addFriendsByAuthIdentities
 * server call, passing the Integer it returns to onSuccess.
 */
package im.getsocial.sdk.socialgraph.a.c;

import im.getsocial.sdk.Callback;

import java.util.List;

/** Adds friends by their ids at an auth provider; answers the new friends count. */
public final class AddFriendsByAuthIdentitiesUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(String providerId, List<String> providerUserIds, Callback<Integer> callback) {
        callback.onSuccess(server.<Integer>call("addFriendsByAuthIdentities", providerId, providerUserIds));
    }
}
