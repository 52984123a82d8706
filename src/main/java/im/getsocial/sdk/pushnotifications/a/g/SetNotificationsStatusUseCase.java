/*
 * Sends the notification ids and the new status to the setNotificationsStatus server call, then
 * signals completion; onSuccess runs only after that call returns.
 */
package im.getsocial.sdk.pushnotifications.a.g;

import im.getsocial.sdk.CompletionCallback;

import java.util.List;

/** Sets the status of the current user's notifications. */
public final class SetNotificationsStatusUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(List<String> ids, String status, CompletionCallback callback) {
        server.call("setNotificationsStatus", ids, status);
        callback.onSuccess();
    }
}
