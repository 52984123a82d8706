/*
 * The three outcomes of sending an invite: completed, cancelled, or failed with an exception.
 */
package im.getsocial.sdk.invites;

/** Tells how sending an invite ended. */
public interface InviteCallback {
    void onComplete();

    void onCancel();

    void onFailure(Exception exception);
}
