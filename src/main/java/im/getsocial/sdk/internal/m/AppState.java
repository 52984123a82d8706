/*
 * Lifecycle states of the app; holders start at NOT_STARTED.
 */
package im.getsocial.sdk.internal.m;

/** The app's state. */
public enum AppState {
    NOT_STARTED, RESUMED, PAUSING, PAUSED
}
