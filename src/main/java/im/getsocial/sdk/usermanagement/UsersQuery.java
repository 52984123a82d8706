/*
 * Holds a name to search for and a result limit, set only through the nested Builder, which hands
 * back a separate copy on build.
 */
package im.getsocial.sdk.usermanagement;

/** Finds users whose display name contains a text, up to a limit. */
public final class UsersQuery {
    String name;
    /**
     * Applies when withLimit is never called; name stays null unless withName is called.
     */
    int limit = 20;

    public static Builder createBuilder() {
        return new Builder();
    }

    public String getName() {
        return name;
    }

    public int getLimit() {
        return limit;
    }

    /** Builds a UsersQuery. */
    public static final class Builder {
        private final UsersQuery built = new UsersQuery();

        public Builder withName(String name) {
            built.name = name;
            return this;
        }

        public Builder withLimit(int limit) {
            built.limit = limit;
            return this;
        }

        public UsersQuery build() {
            final UsersQuery copy = new UsersQuery();
            copy.name = built.name;
            copy.limit = built.limit;
            return copy;
        }
    }
}
