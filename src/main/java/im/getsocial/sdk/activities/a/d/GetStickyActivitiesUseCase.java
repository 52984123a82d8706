/*
 * Sends the feed name to getStickyActivities and hands the returned post list to the callback's
 * onSuccess, with no limit or paging.
 */
package im.getsocial.sdk.activities.a.d;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.activities.ActivityPost;

import java.util.List;

/** Gets the sticky posts of a feed. */
public final class GetStickyActivitiesUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(String feed, Callback<List<ActivityPost>> callback) {
        callback.onSuccess(server.<List<ActivityPost>>call("getStickyActivities", feed));
    }
}
