/*
 * Describes changes to the current user, filled through the nested Builder and read through
 * UserUpdateReader in the same package. Each field starts null or empty and only the builder
 * methods set it. The fields are package-private so the reader can use them directly.
 */
package im.getsocial.sdk.usermanagement;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/** Changes to the current user: name, avatar and properties. */
public final class UserUpdate {
    /**
     * An avatar URL and an avatar Bitmap can both be set; nothing here keeps them exclusive.
     */
    String displayName;
    String avatarUrl;
    Bitmap avatar;
    /**
     * Set and remove are kept in separate collections, so the same key may end up both set and
     * removed; nothing here decides which wins.
     */
    final Map<String, String> publicProperties = new HashMap<String, String>();
    final Map<String, String> privateProperties = new HashMap<String, String>();
    final Set<String> removedPublicProperties = new HashSet<String>();
    final Set<String> removedPrivateProperties = new HashSet<String>();

    public static Builder createBuilder() {
        return new Builder();
    }

    /** Builds a UserUpdate. */
    public static final class Builder {
        private final UserUpdate built = new UserUpdate();

        public Builder updateDisplayName(String displayName) {
            built.displayName = displayName;
            return this;
        }

        public Builder updateAvatarUrl(String avatarUrl) {
            built.avatarUrl = avatarUrl;
            return this;
        }

        public Builder updateAvatar(Bitmap avatar) {
            built.avatar = avatar;
            return this;
        }

        /**
         * Setting a key again replaces its earlier value in this update.
         */
        public Builder setPublicProperty(String key, String value) {
            built.publicProperties.put(key, value);
            return this;
        }

        public Builder setPrivateProperty(String key, String value) {
            built.privateProperties.put(key, value);
            return this;
        }

        public Builder removePublicProperty(String key) {
            built.removedPublicProperties.add(key);
            return this;
        }

        public Builder removePrivateProperty(String key) {
            built.removedPrivateProperties.add(key);
            return this;
        }

        /**
         * Copies the scalars and the contents of all four collections into a new object, so
         * builder calls after build leave the built update unchanged. The Bitmap itself is shared,
         * not copied.
         */
        public UserUpdate build() {
            final UserUpdate copy = new UserUpdate();
            copy.displayName = built.displayName;
            copy.avatarUrl = built.avatarUrl;
            copy.avatar = built.avatar;
            copy.publicProperties.putAll(built.publicProperties);
            copy.privateProperties.putAll(built.privateProperties);
            copy.removedPublicProperties.addAll(built.removedPublicProperties);
            copy.removedPrivateProperties.addAll(built.removedPrivateProperties);
            return copy;
        }
    }
}
