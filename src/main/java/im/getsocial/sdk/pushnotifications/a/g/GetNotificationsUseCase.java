/*
 * Sends the query's statuses and limit to the getNotifications server call and passes the returned
 * list to onSuccess. For example, a query made with no statuses and no withLimit call sends an
 * empty list and 20.
 */
package im.getsocial.sdk.pushnotifications.a.g;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.pushnotifications.Notification;
import im.getsocial.sdk.pushnotifications.NotificationsQuery;

import java.util.List;

/** Gets the current user's notifications of the query's statuses, newest first. */
public final class GetNotificationsUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(NotificationsQuery query, Callback<List<Notification>> callback) {
        callback.onSuccess(server.<List<Notification>>call("getNotifications", query.getStatuses(), query.getLimit()));
    }
}
