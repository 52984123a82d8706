/*
 * Holds a user's id, display name, avatar URL, auth identities and public properties. It is not
 * final, and SuggestedFriend extends it. Both maps are copied when the object is built and again
 * when handed out whole, so callers cannot change them.
 */
package im.getsocial.sdk.usermanagement;

import java.util.HashMap;
import java.util.Map;

/** A user as every user sees it. */
public class PublicUser {
    private final String id;
    private final String displayName;
    private final String avatarUrl;
    private final Map<String, String> authIdentities;
    private final Map<String, String> publicProperties;

    public PublicUser(String id, String displayName, String avatarUrl, Map<String, String> authIdentities, Map<String, String> publicProperties) {
        this.id = id;
        this.displayName = displayName;
        this.avatarUrl = avatarUrl;
        // Null maps throw NullPointerException here from the HashMap copy constructor.
        this.authIdentities = new HashMap<String, String>(authIdentities);
        this.publicProperties = new HashMap<String, String>(publicProperties);
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /** Provider id to the user's id at that provider. */
    public Map<String, String> getAuthIdentities() {
        return new HashMap<String, String>(authIdentities);
    }

    public String getPublicProperty(String key) {
        // Returns null both for a missing key and for a key stored with a null value;
        // hasPublicProperty tells the two cases apart.
        return publicProperties.get(key);
    }

    public boolean hasPublicProperty(String key) {
        return publicProperties.containsKey(key);
    }

    public Map<String, String> getAllPublicProperties() {
        return new HashMap<String, String>(publicProperties);
    }

    @Override
    public String toString() {
        return id + " " + displayName;
    }
}
