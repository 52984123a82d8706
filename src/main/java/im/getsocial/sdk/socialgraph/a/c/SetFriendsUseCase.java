/*
 * Sends the user id list to the setFriends server call, then calls onSuccess with no result once
 * that call returns.
 */
package im.getsocial.sdk.socialgraph.a.c;

import im.getsocial.sdk.CompletionCallback;

import java.util.List;

/** Replaces the friends with the users of these ids. */
public final class SetFriendsUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(List<String> userIds, CompletionCallback callback) {
        server.call("setFriends", userIds);
        callback.onSuccess();
    }
}
