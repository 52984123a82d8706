package im.getsocial.sdk.usermanagement.a.a;

import java.util.Map;
import java.util.Set;

/** The request that updates the current user; its reads have the names of the reads of usermanagement.UserUpdateReader. */
public final class pdwpUtZXDT {
    private String displayName;
    private String avatarUrl;
    private Map<String, String> publicProperties;
    private Map<String, String> privateProperties;
    private Set<String> removedPublicProperties;
    private Set<String> removedPrivateProperties;
    private im.getsocial.sdk.internal.k.a.MediaItem avatar;

    public pdwpUtZXDT getsocial(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public pdwpUtZXDT attribution(String avatarUrl) {
        this.avatarUrl = avatarUrl;
        return this;
    }

    public pdwpUtZXDT getsocial(Map<String, String> publicProperties) {
        this.publicProperties = publicProperties;
        return this;
    }

    public pdwpUtZXDT acquisition(Map<String, String> privateProperties) {
        this.privateProperties = privateProperties;
        return this;
    }

    public pdwpUtZXDT attribution(Set<String> removedPublicProperties) {
        this.removedPublicProperties = removedPublicProperties;
        return this;
    }

    public pdwpUtZXDT mobile(Set<String> removedPrivateProperties) {
        this.removedPrivateProperties = removedPrivateProperties;
        return this;
    }

    public pdwpUtZXDT getsocial(im.getsocial.sdk.internal.k.a.MediaItem avatar) {
        this.avatar = avatar;
        return this;
    }

    public String getsocial() {
        return displayName;
    }

    public String attribution() {
        return avatarUrl;
    }

    public Map<String, String> acquisition() {
        return publicProperties;
    }

    public Map<String, String> mobile() {
        return privateProperties;
    }

    public Set<String> retention() {
        return removedPublicProperties;
    }

    public Set<String> dau() {
        return removedPrivateProperties;
    }

    /** The uploaded avatar, or null. */
    public im.getsocial.sdk.internal.k.a.MediaItem mau() {
        return avatar;
    }
}
