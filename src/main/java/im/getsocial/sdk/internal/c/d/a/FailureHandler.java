/*
 * Adapts each callback kind of the SDK to the single failure type the executor takes, so enqueue
 * can accept any of them. Every of() returns null for a null callback, which tells
 * WorkerThreadExecutor to send the exception to the global listener, or to keep it until one is
 * set. Only failures are adapted; the handler calls nothing but onFailure.
 */
package im.getsocial.sdk.internal.c.d.a;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.invites.InviteCallback;
import im.getsocial.sdk.usermanagement.AddAuthIdentityCallback;

/** A failure handler: hands a task's exception to its callback; null for no callback. */
public abstract class FailureHandler {
    public abstract void onFailure(Exception exception);

    public static FailureHandler of(final CompletionCallback callback) {
        return callback == null ? null : new FailureHandler() {
            @Override
            public void onFailure(Exception exception) {
                callback.onFailure(exception);
            }
        };
    }

    /**
     * The wildcard accepts any result type, since only onFailure is used.
     */
    public static FailureHandler of(final Callback<?> callback) {
        return callback == null ? null : new FailureHandler() {
            @Override
            public void onFailure(Exception exception) {
                callback.onFailure(exception);
            }
        };
    }

    public static FailureHandler of(final InviteCallback callback) {
        return callback == null ? null : new FailureHandler() {
            @Override
            public void onFailure(Exception exception) {
                callback.onFailure(exception);
            }
        };
    }

    public static FailureHandler of(final AddAuthIdentityCallback callback) {
        return callback == null ? null : new FailureHandler() {
            @Override
            public void onFailure(Exception exception) {
                callback.onFailure(exception);
            }
        };
    }
}
