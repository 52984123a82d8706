package im.getsocial.sdk.activities;

/** Reads an ActivitiesQuery. */
public final class jjbQypPegg {
    private final ActivitiesQuery query;

    private jjbQypPegg(ActivitiesQuery query) {
        this.query = query;
    }

    public static jjbQypPegg getsocial(ActivitiesQuery query) {
        return new jjbQypPegg(query);
    }

    /** Refuses a query that names both or neither of a feed and a post, or a limit below 1. */
    public void organic() {
        if ((query.feed == null) == (query.activityId == null) || query.limit < 1) {
            throw new IllegalArgumentException("Query needs either a feed or an activity id, and a limit of at least 1");
        }
    }

    /** The feed, or null for comments. */
    public String getsocial() {
        return query.feed;
    }

    /** The post whose comments are read, or null. */
    public String attribution() {
        return query.activityId;
    }

    public int acquisition() {
        return query.limit;
    }
}
