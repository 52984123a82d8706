/*
 * Implementers receive success, an exception or a PublicUser, each through its own method.
 */
package im.getsocial.sdk.usermanagement;

/** Tells that an auth identity was added, why it failed, or which user already holds it. */
public interface AddAuthIdentityCallback {
    void onComplete();

    void onFailure(Exception exception);

    void onConflict(PublicUser conflictUser);
}
