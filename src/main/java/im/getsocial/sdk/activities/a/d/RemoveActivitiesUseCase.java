/*
 * Sends the whole id list in one removeActivities call. onSuccess runs only when that call returns
 * without throwing.
 */
package im.getsocial.sdk.activities.a.d;

import im.getsocial.sdk.CompletionCallback;

import java.util.List;

/** Removes the current user's posts. */
public final class RemoveActivitiesUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(List<String> ids, CompletionCallback callback) {
        server.call("removeActivities", ids);
        callback.onSuccess();
    }
}
