/*
 * Passes offset and limit unchanged to the getFriends server call, with no range check, and hands
 * the returned list of PublicUser to onSuccess.
 */
package im.getsocial.sdk.socialgraph.a.c;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.usermanagement.PublicUser;

import java.util.List;

/** Gets a page of the friends. */
public final class GetFriendsUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(int offset, int limit, Callback<List<PublicUser>> callback) {
        callback.onSuccess(server.<List<PublicUser>>call("getFriends", offset, limit));
    }
}
