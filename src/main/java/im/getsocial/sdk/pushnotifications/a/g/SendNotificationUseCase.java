/*
 * Passes the recipients, and the reader over the content, to the sendNotification server call,
 * then hands the returned NotificationsSummary to onSuccess.
 */
package im.getsocial.sdk.pushnotifications.a.g;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.pushnotifications.NotificationsSummary;

import java.util.List;

/** Sends a notification to users. */
public final class SendNotificationUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(List<String> userIds, im.getsocial.sdk.pushnotifications.NotificationContentReader content, Callback<NotificationsSummary> callback) {
        callback.onSuccess(server.<NotificationsSummary>call("sendNotification", userIds, content));
    }
}
