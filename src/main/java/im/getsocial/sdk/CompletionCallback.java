/*
 * Result channel for calls that have no value: either completion or the exception.
 */
package im.getsocial.sdk;

/** Tells that a call completed, or why it failed. */
public interface CompletionCallback {
    void onSuccess();

    void onFailure(Exception exception);
}
