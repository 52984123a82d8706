/*
 * Keeps the current app state in a volatile field; it is NOT_STARTED until first set.
 */
package im.getsocial.sdk.internal.m;

/** Holds the app's state. */
public final class AppStateHolder {
    private volatile AppState state = AppState.NOT_STARTED;

    public AppState get() {
        return state;
    }

    public void set(AppState state) {
        this.state = state;
    }
}
