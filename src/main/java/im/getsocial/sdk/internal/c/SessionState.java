/*
 * Volatile flag marking whether a session is open, readable across threads without locking; false
 * until set.
 */
package im.getsocial.sdk.internal.c;

/** The session state: true once init opened a session. */
public final class SessionState {
    private volatile boolean initialized;

    public boolean isInitialized() {
        return initialized;
    }

    public void setInitialized(boolean initialized) {
        this.initialized = initialized;
    }
}
