/*
 * Query value for reading either a feed's posts or a post's comments, with a limit that defaults
 * to 10. Builder setters write one private instance, and build() copies the three fields, so a
 * builder can be reused without touching queries already built. Nothing here checks the
 * combination; ActivitiesQueryReader.validate does that.
 */
package im.getsocial.sdk.activities;

/** Reads the posts of a feed, or the comments of a post, up to a limit. */
public final class ActivitiesQuery {
    String feed;
    String activityId;
    int limit = 10;

    public static Builder createBuilder() {
        return new Builder();
    }

    /** Builds an ActivitiesQuery. */
    public static final class Builder {
        private final ActivitiesQuery built = new ActivitiesQuery();

        public Builder postsForFeed(String feed) {
            built.feed = feed;
            return this;
        }

        /**
         * Setting both this and postsForFeed is accepted here but fails validate.
         */
        public Builder commentsToPost(String activityId) {
            built.activityId = activityId;
            return this;
        }

        public Builder withLimit(int limit) {
            built.limit = limit;
            return this;
        }

        public ActivitiesQuery build() {
            final ActivitiesQuery copy = new ActivitiesQuery();
            copy.feed = built.feed;
            copy.activityId = built.activityId;
            copy.limit = built.limit;
            return copy;
        }
    }
}
