/*
 * Forwards the post id, offset and limit to getActivityLikers and hands the returned users to
 * onSuccess. Offset and limit are not checked here.
 */
package im.getsocial.sdk.activities.a.d;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.usermanagement.PublicUser;

import java.util.List;

/** Gets a page of the users who like a post. */
public final class GetActivityLikersUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(String id, int offset, int limit, Callback<List<PublicUser>> callback) {
        callback.onSuccess(server.<List<PublicUser>>call("getActivityLikers", id, offset, limit));
    }
}
