/*
 * Sends the post id and the reason enum to reportActivity. onSuccess is reached only when that
 * call returns without throwing.
 */
package im.getsocial.sdk.activities.a.d;

import im.getsocial.sdk.CompletionCallback;
import im.getsocial.sdk.activities.ReportingReason;

/** Reports a post. */
public final class ReportActivityUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(String id, ReportingReason reason, CompletionCallback callback) {
        server.call("reportActivity", id, reason);
        callback.onSuccess();
    }
}
