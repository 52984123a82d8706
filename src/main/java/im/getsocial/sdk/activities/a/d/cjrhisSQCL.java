package im.getsocial.sdk.activities.a.d;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.usermanagement.PublicUser;

import java.util.List;

/** Gets a page of the users who like a post. */
public final class cjrhisSQCL extends im.getsocial.sdk.internal.c.l.upgqDBbsrL {
    public void getsocial(String id, int offset, int limit, Callback<List<PublicUser>> callback) {
        callback.onSuccess(server.<List<PublicUser>>getsocial("getActivityLikers", id, offset, limit));
    }
}
