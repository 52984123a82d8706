/*
 * Holds one received notification as an immutable value: id, title, text, status, creation time,
 * sender and optional action. Nothing is validated, so any reference field may be null as given.
 */
package im.getsocial.sdk.pushnotifications;

import im.getsocial.sdk.actions.Action;

/** A notification a user received. */
public final class Notification {
    private final String id;
    private final String title;
    private final String text;
    private final String status;
    private final long createdAt;
    private final String senderId;
    private final Action action;

    public Notification(String id, String title, String text, String status, long createdAt, String senderId, Action action) {
        this.id = id;
        this.title = title;
        this.text = text;
        this.status = status;
        this.createdAt = createdAt;
        this.senderId = senderId;
        this.action = action;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getStatus() {
        return status;
    }

    /** In seconds. */
    public long getCreatedAt() {
        return createdAt;
    }

    public String getSenderId() {
        return senderId;
    }

    /** Null when it has none. */
    public Action getAction() {
        return action;
    }

    @Override
    public String toString() {
        // Joins id and title with one space, and null parts print as the text null; for example,
        // id n1 with title Hi gives n1 Hi.
        return id + " " + title;
    }
}
