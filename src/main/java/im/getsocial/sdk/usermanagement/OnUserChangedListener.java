/*
 * Takes no arguments, so nothing about the new user is passed in.
 */
package im.getsocial.sdk.usermanagement;

/** Hears that the current user changed. */
public interface OnUserChangedListener {
    void onUserChanged();
}
