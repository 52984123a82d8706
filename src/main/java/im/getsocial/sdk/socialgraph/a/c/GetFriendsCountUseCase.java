/*
 * Makes the getFriendsCount server call with no arguments and passes the Integer result to
 * onSuccess.
 */
package im.getsocial.sdk.socialgraph.a.c;

import im.getsocial.sdk.Callback;

/** Counts the friends. */
public final class GetFriendsCountUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(Callback<Integer> callback) {
        callback.onSuccess(server.<Integer>call("getFriendsCount"));
    }
}
