package im.getsocial.sdk.pushnotifications.a.g;

import im.getsocial.sdk.Callback;
import im.getsocial.sdk.pushnotifications.NotificationsCountQuery;

/** Counts the current user's notifications of the query's statuses. */
public final class jjbQypPegg extends im.getsocial.sdk.internal.c.l.UseCase {
    public void getsocial(NotificationsCountQuery query, Callback<Integer> callback) {
        callback.onSuccess(server.<Integer>call("getNotificationsCount", query.getStatuses()));
    }
}
