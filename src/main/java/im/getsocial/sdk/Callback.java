/*
 * Generic channel that hands back a call's typed result or the exception that stopped it.
 */
package im.getsocial.sdk;

/** Receives the result of a call, or why it failed. */
public interface Callback<T> {
    void onSuccess(T result);

    void onFailure(Exception exception);
}
