/*
 * Holds the count of notifications sent successfully, as an immutable value that the send use case
 * delivers to its callback.
 */
package im.getsocial.sdk.pushnotifications;

/** What sending a notification did: how many were sent. */
public final class NotificationsSummary {
    private final int successfullySentCount;

    public NotificationsSummary(int successfullySentCount) {
        this.successfullySentCount = successfullySentCount;
    }

    public int getSuccessfullySentCount() {
        return successfullySentCount;
    }
}
