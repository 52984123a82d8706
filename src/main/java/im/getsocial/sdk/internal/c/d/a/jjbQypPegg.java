package im.getsocial.sdk.internal.c.d.a;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.invites.InviteCallback;
import im.getsocial.sdk.usermanagement.AddAuthIdentityCallback;

/** A failure handler: hands a task's exception to its callback; null for no callback. */
public abstract class jjbQypPegg {
    public abstract void getsocial(Exception exception);

    public static jjbQypPegg getsocial(final CompletionCallback callback) {
        return callback == null ? null : new jjbQypPegg() {
            @Override
            public void getsocial(Exception exception) {
                callback.onFailure(exception);
            }
        };
    }

    public static jjbQypPegg getsocial(final Callback<?> callback) {
        return callback == null ? null : new jjbQypPegg() {
            @Override
            public void getsocial(Exception exception) {
                callback.onFailure(exception);
            }
        };
    }

    public static jjbQypPegg getsocial(final InviteCallback callback) {
        return callback == null ? null : new jjbQypPegg() {
            @Override
            public void getsocial(Exception exception) {
                callback.onFailure(exception);
            }
        };
    }

    public static jjbQypPegg getsocial(final AddAuthIdentityCallback callback) {
        return callback == null ? null : new jjbQypPegg() {
            @Override
            public void getsocial(Exception exception) {
                callback.onFailure(exception);
            }
        };
    }
}
