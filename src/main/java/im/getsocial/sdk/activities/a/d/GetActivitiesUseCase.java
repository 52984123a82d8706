/*
 * Reads a query through ActivitiesQueryReader and forwards its feed, post id and limit to the
 * getActivities server call. The returned list goes to onSuccess.
 */
package im.getsocial.sdk.activities.a.d;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.activities.ActivitiesQuery;
import im.getsocial.sdk.activities.ActivitiesQueryReader;
import im.getsocial.sdk.activities.ActivityPost;

import java.util.List;

/** Gets the posts of a feed or the comments of a post, newest first. */
public final class GetActivitiesUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(ActivitiesQuery query, Callback<List<ActivityPost>> callback) {
        final ActivitiesQueryReader read = ActivitiesQueryReader.read(query);
        // A null feed or null post id is passed through unchanged as its argument.
        callback.onSuccess(server.<List<ActivityPost>>call("getActivities", read.getFeed(), read.getActivityId(), read.getLimit()));
    }
}
