/*
 * Passes the query's name and limit to the findTags server call and hands the returned list to the
 * callback's onSuccess.
 */
package im.getsocial.sdk.activities.a.d;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.activities.TagsQuery;

import java.util.List;

/** Finds the tags that start with the query's name. */
public final class FindTagsUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(TagsQuery query, Callback<List<String>> callback) {
        callback.onSuccess(server.<List<String>>call("findTags", query.getName(), query.getLimit()));
    }
}
