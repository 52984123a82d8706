/*
 * Plain HashMap of link data; the copy constructor copies the given map's entries, and null keys
 * and values are allowed.
 */
package im.getsocial.sdk.invites;

import java.util.HashMap;
import java.util.Map;

/** The data an invite link carries; "$image" may hold a Bitmap. */
public final class LinkParams extends HashMap<String, Object> {
    public LinkParams() {
    }

    public LinkParams(Map<String, Object> params) {
        super(params);
    }
}
