/*
 * Adds private properties to the public user record, copying them into a new HashMap when built
 * and again on every full read, so neither the caller's map nor a returned map can change what is
 * stored.
 */
package im.getsocial.sdk.usermanagement.a.c;

import im.getsocial.sdk.usermanagement.PublicUser;

import java.util.HashMap;
import java.util.Map;

/** The current user, who also sees its private properties. */
public final class PrivateUser extends PublicUser {
    private final Map<String, String> privateProperties;

    public PrivateUser(String id, String displayName, String avatarUrl, Map<String, String> authIdentities, Map<String, String> publicProperties, Map<String, String> privateProperties) {
        super(id, displayName, avatarUrl, authIdentities, publicProperties);
        this.privateProperties = new HashMap<String, String>(privateProperties);
    }

    public String getPrivateProperty(String key) {
        return privateProperties.get(key);
    }

    public boolean hasPrivateProperty(String key) {
        // Unlike getPrivateProperty, which answers null both for a missing key and for a key
        // stored with null, this tells the two apart.
        return privateProperties.containsKey(key);
    }

    public Map<String, String> getAllPrivateProperties() {
        return new HashMap<String, String>(privateProperties);
    }
}
