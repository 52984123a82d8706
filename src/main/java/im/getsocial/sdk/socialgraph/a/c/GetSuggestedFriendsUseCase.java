/*
 * Passes offset and limit unchanged to the getSuggestedFriends server call and hands the returned
 * SuggestedFriend list, each carrying its mutual friends count, to onSuccess.
 */
package im.getsocial.sdk.socialgraph.a.c;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.socialgraph.SuggestedFriend;

import java.util.List;

/** Gets a page of the suggested friends: friends of friends, most mutual friends first. */
public final class GetSuggestedFriendsUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(int offset, int limit, Callback<List<SuggestedFriend>> callback) {
        callback.onSuccess(server.<List<SuggestedFriend>>call("getSuggestedFriends", offset, limit));
    }
}
