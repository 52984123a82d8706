/*
 * Read-only view over ActivitiesQuery's package-private fields. It lets code in other packages,
 * such as GetActivitiesUseCase, check a query and take its feed, post id and limit.
 */
package im.getsocial.sdk.activities;

/** Reads an ActivitiesQuery. */
public final class ActivitiesQueryReader {
    private final ActivitiesQuery query;

    private ActivitiesQueryReader(ActivitiesQuery query) {
        this.query = query;
    }

    public static ActivitiesQueryReader read(ActivitiesQuery query) {
        return new ActivitiesQueryReader(query);
    }

    /** Refuses a query that names both or neither of a feed and a post, or a limit below 1. */
    public void validate() {
        // The equality holds when both are null or both are set, so exactly one must be given. For
        // example, feed "f" with no post and limit 10 passes, while a feed together with a post,
        // or a limit of 0, throws.
        if ((query.feed == null) == (query.activityId == null) || query.limit < 1) {
            throw new IllegalArgumentException("Query needs either a feed or an activity id, and a limit of at least 1");
        }
    }

    /** The feed, or null for comments. */
    public String getFeed() {
        return query.feed;
    }

    /** The post whose comments are read, or null. */
    public String getActivityId() {
        return query.activityId;
    }

    public int getLimit() {
        return query.limit;
    }
}
