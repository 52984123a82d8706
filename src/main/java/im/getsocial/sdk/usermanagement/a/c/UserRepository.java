/*
 * Keeps the single current user reference; volatile, so a user set on one thread is seen at once
 * by readers on another.
 */
package im.getsocial.sdk.usermanagement.a.c;

/** Holds the current user as the server last answered it. */
public final class UserRepository {
    private volatile PrivateUser user;

    public PrivateUser getUser() {
        return user;
    }

    public void setUser(PrivateUser user) {
        this.user = user;
    }
}
