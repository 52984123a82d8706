/*
 * Gives getters over a UserUpdate's package-private fields and returns its collections directly
 * rather than as copies.
 */
package im.getsocial.sdk.usermanagement;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.Set;

/** Reads a UserUpdate. */
public final class UserUpdateReader {
    private final UserUpdate update;

    public UserUpdateReader(UserUpdate update) {
        this.update = update;
    }

    public String getDisplayName() {
        return update.displayName;
    }

    public String getAvatarUrl() {
        return update.avatarUrl;
    }

    public Bitmap getAvatar() {
        return update.avatar;
    }

    public Map<String, String> getPublicProperties() {
        // Returns the live map, so a change made through it alters the wrapped UserUpdate too; the
        // same holds for the other three collections.
        return update.publicProperties;
    }

    public Map<String, String> getPrivateProperties() {
        return update.privateProperties;
    }

    public Set<String> getRemovedPublicProperties() {
        return update.removedPublicProperties;
    }

    public Set<String> getRemovedPrivateProperties() {
        return update.removedPrivateProperties;
    }
}
