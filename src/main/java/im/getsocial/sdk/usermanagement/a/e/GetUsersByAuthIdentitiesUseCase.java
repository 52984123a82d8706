/*
 * Forwards the provider id and the list of user ids to getUsersByAuthIdentities and passes the map
 * the server answers, unchanged, to onSuccess; nothing here checks either argument.
 */
package im.getsocial.sdk.usermanagement.a.e;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.usermanagement.PublicUser;

import java.util.List;
import java.util.Map;

/** Gets users by their ids at an auth provider. */
public final class GetUsersByAuthIdentitiesUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(String providerId, List<String> userIds, Callback<Map<String, PublicUser>> callback) {
        callback.onSuccess(server.<Map<String, PublicUser>>call("getUsersByAuthIdentities", providerId, userIds));
    }
}
