/*
 * Gets all friends at once, with no offset or limit, from the getFriendsReferences server call and
 * passes the list to onSuccess.
 */
package im.getsocial.sdk.socialgraph.a.c;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.usermanagement.UserReference;

import java.util.List;

/** Gets the friends as references. */
public final class GetFriendsReferencesUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(Callback<List<UserReference>> callback) {
        callback.onSuccess(server.<List<UserReference>>call("getFriendsReferences"));
    }
}
