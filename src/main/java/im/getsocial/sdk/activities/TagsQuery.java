/*
 * Tag search query: a name prefix, empty by default, and a limit of 10 by default. A Builder
 * copies both fields into a fresh query on build(). FindTagsUseCase reads them through the
 * getters.
 */
package im.getsocial.sdk.activities;

/** Finds tags that start with a name, up to a limit. */
public final class TagsQuery {
    String name = "";
    int limit = 10;

    public static Builder createBuilder() {
        return new Builder();
    }

    public String getName() {
        return name;
    }

    public int getLimit() {
        return limit;
    }

    /** Builds a TagsQuery. */
    public static final class Builder {
        private final TagsQuery built = new TagsQuery();

        public Builder withName(String name) {
            // A null is stored as given; nothing here checks the name or the limit.
            built.name = name;
            return this;
        }

        public Builder withLimit(int limit) {
            built.limit = limit;
            return this;
        }

        public TagsQuery build() {
            final TagsQuery copy = new TagsQuery();
            copy.name = built.name;
            copy.limit = built.limit;
            return copy;
        }
    }
}
