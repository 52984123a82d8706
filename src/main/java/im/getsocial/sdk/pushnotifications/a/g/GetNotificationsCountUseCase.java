/*
 * Sends a copy of the query's statuses to the getNotificationsCount server call and passes the
 * returned count to onSuccess; an empty list is sent as it is.
 */
package im.getsocial.sdk.pushnotifications.a.g;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.pushnotifications.NotificationsCountQuery;

/** Counts the current user's notifications of the query's statuses. */
public final class GetNotificationsCountUseCase extends im.getsocial.sdk.internal.c.l.UseCase {
    public void execute(NotificationsCountQuery query, Callback<Integer> callback) {
        callback.onSuccess(server.<Integer>call("getNotificationsCount", query.getStatuses()));
    }
}
