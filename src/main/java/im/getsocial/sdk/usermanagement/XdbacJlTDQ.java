package im.getsocial.sdk.usermanagement;

import android.graphics.Bitmap;

import java.util.Map;
import java.util.Set;

/** Reads a UserUpdate. */
public final class XdbacJlTDQ {
    private final UserUpdate update;

    public XdbacJlTDQ(UserUpdate update) {
        this.update = update;
    }

    public String getsocial() {
        return update.displayName;
    }

    public String attribution() {
        return update.avatarUrl;
    }

    public Bitmap mau() {
        return update.avatar;
    }

    public Map<String, String> acquisition() {
        return update.publicProperties;
    }

    public Map<String, String> mobile() {
        return update.privateProperties;
    }

    public Set<String> retention() {
        return update.removedPublicProperties;
    }

    public Set<String> dau() {
        return update.removedPrivateProperties;
    }
}
