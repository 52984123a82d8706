package im.getsocial.sdk.usermanagement;

/** The short form of a user: id, display name and avatar URL. */
public final class UserReference {
    private final String id;
    private final String displayName;
    private final String avatarUrl;

    public UserReference(String id, String displayName, String avatarUrl) {
        this.id = id;
        this.displayName = displayName;
        this.avatarUrl = avatarUrl;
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
}
