/*
 * Holds a provider id, a user id and an access token, set only through the nested Builder. The
 * fields are package-private, with getters but no setters outside the package.
 */
package im.getsocial.sdk.usermanagement;

/** An identity of the user at an auth provider: the provider's id, the user's id there and a token. */
public final class AuthIdentity {
    String providerId;
    String userId;
    String accessToken;

    public static Builder createBuilder() {
        return new Builder();
    }

    public String getProviderId() {
        return providerId;
    }

    public String getUserId() {
        return userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public String toString() {
        // Leaves the access token out; for example, provider p and user u print as p:u.
        return providerId + ":" + userId;
    }

    /** Builds an AuthIdentity. */
    public static final class Builder {
        private final AuthIdentity built = new AuthIdentity();

        public Builder withProviderId(String providerId) {
            built.providerId = providerId;
            return this;
        }

        public Builder withUserId(String userId) {
            built.userId = userId;
            return this;
        }

        public Builder withAccessToken(String accessToken) {
            built.accessToken = accessToken;
            return this;
        }

        public AuthIdentity build() {
            // Copies the fields into a new object, so further builder calls never change an
            // identity already built.
            final AuthIdentity copy = new AuthIdentity();
            copy.providerId = built.providerId;
            copy.userId = built.userId;
            copy.accessToken = built.accessToken;
            return copy;
        }
    }
}
