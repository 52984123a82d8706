/*
 * Snapshot of a post or comment as one user sees it: id, text, author, creation time, like and
 * comment counts, and whether this user liked it. Every field is final and set once in the
 * constructor. A changed state, such as after a like, therefore arrives as a new ActivityPost,
 * like the one LikeActivityUseCase passes to its callback.
 */
package im.getsocial.sdk.activities;

import im.getsocial.sdk.usermanagement.PublicUser;

/** A post or comment as the current user sees it. */
public final class ActivityPost {
    private final String id;
    private final String text;
    private final PublicUser author;
    private final long createdAt;
    private final int likesCount;
    /**
     * Depends on the current user, so the same post can carry a different value for another user.
     */
    private final boolean likedByMe;
    private final int commentsCount;

    /**
     * Arguments come in field order, and nothing is checked, so a null text or author is kept.
     */
    public ActivityPost(String id, String text, PublicUser author, long createdAt, int likesCount, boolean likedByMe, int commentsCount) {
        this.id = id;
        this.text = text;
        this.author = author;
        this.createdAt = createdAt;
        this.likesCount = likesCount;
        this.likedByMe = likedByMe;
        this.commentsCount = commentsCount;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public PublicUser getAuthor() {
        return author;
    }

    /** In seconds. */
    public long getCreatedAt() {
        return createdAt;
    }

    public int getLikesCount() {
        return likesCount;
    }

    public boolean isLikedByMe() {
        return likedByMe;
    }

    public int getCommentsCount() {
        return commentsCount;
    }
}
