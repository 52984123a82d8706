/*
 * Single-method sink for exceptions that no per-call callback took.
 */
package im.getsocial.sdk;

/** Receives the errors of calls that have no callback to take them. */
public interface GlobalErrorListener {
    void onError(Exception exception);
}
