/*
 * Holds the statuses and page size for reading notifications. The factory sets the statuses, and
 * withLimit, chained after it, sets the size.
 */
package im.getsocial.sdk.pushnotifications;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Reads notifications of some statuses (none given: all), newest first, up to a limit. */
public final class NotificationsQuery {
    final List<String> statuses = new ArrayList<String>();
    /**
     * Used unless withLimit is called; no range check is done on any value given.
     */
    int limit = 20;

    public static NotificationsQuery withStatuses(String... statuses) {
        final NotificationsQuery query = new NotificationsQuery();
        query.statuses.addAll(Arrays.asList(statuses));
        return query;
    }

    public NotificationsQuery withLimit(int limit) {
        this.limit = limit;
        return this;
    }

    public List<String> getStatuses() {
        return new ArrayList<String>(statuses);
    }

    public int getLimit() {
        return limit;
    }
}
