/*
 * Gathers the changes to apply to the current user in one mutable object that
 * SetUserDetailsUseCase sends whole to the server. Each setter stores its argument as given and
 * returns the same instance so calls can be chained, and each getter returns exactly what was
 * stored; a field never set stays null.
 */
package im.getsocial.sdk.usermanagement.a.a;

import java.util.Map;
import java.util.Set;

/** The request that updates the current user; its reads have the names of the reads of usermanagement.UserUpdateReader. */
public final class UserUpdateRequest {
    /**
     * Nothing in this class checks values, so null, empty strings and empty collections are stored
     * as passed.
     */
    private String displayName;
    private String avatarUrl;
    private Map<String, String> publicProperties;
    private Map<String, String> privateProperties;
    /**
     * The removal sets are kept apart from the properties maps and never compared with them here,
     * so the same key may sit in both.
     */
    private Set<String> removedPublicProperties;
    private Set<String> removedPrivateProperties;
    private im.getsocial.sdk.internal.k.a.MediaItem avatar;

    public UserUpdateRequest setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public UserUpdateRequest setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public UserUpdateRequest setPublicProperties(Map<String, String> publicProperties) {
        // Keeps the caller's map itself rather than a copy, so later edits to that map show
        // through getPublicProperties.
        this.publicProperties = publicProperties;
        return this;
    }

    public UserUpdateRequest setPrivateProperties(Map<String, String> privateProperties) {
        this.privateProperties = privateProperties;
        return this;
    }

    public UserUpdateRequest setRemovedPublicProperties(Set<String> removedPublicProperties) {
        this.removedPublicProperties = removedPublicProperties;
        return this;
    }

    public UserUpdateRequest setRemovedPrivateProperties(Set<String> removedPrivateProperties) {
        this.removedPrivateProperties = removedPrivateProperties;
        return this;
    }

    public UserUpdateRequest setAvatar(im.getsocial.sdk.internal.k.a.MediaItem avatar) {
        this.avatar = avatar;
        return this;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public Map<String, String> getPublicProperties() {
        return publicProperties;
    }

    public Map<String, String> getPrivateProperties() {
        return privateProperties;
    }

    public Set<String> getRemovedPublicProperties() {
        return removedPublicProperties;
    }

    public Set<String> getRemovedPrivateProperties() {
        return removedPrivateProperties;
    }

    /** The uploaded avatar, or null. */
    public im.getsocial.sdk.internal.k.a.MediaItem getAvatar() {
        return avatar;
    }
}
