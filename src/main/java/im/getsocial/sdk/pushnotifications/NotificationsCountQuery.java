/*
 * Holds the statuses to count notifications by. The varargs factory fills the list and getStatuses
 * hands out a copy.
 */
package im.getsocial.sdk.pushnotifications;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Counts notifications of some statuses; none given: all. */
public final class NotificationsCountQuery {
    final List<String> statuses = new ArrayList<String>();

    public static NotificationsCountQuery withStatuses(String... statuses) {
        final NotificationsCountQuery query = new NotificationsCountQuery();
        // Duplicates are kept, and calling with no arguments leaves the list empty.
        query.statuses.addAll(Arrays.asList(statuses));
        return query;
    }

    public List<String> getStatuses() {
        return new ArrayList<String>(statuses);
    }
}
