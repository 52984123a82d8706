/*
 * Forwards held runnables only after both onEngineStarted and onListenerSet have been called, in
 * either order; whichever comes last flushes the queue.
 */
package im.getsocial.sdk.internal.m;

/** The push handler of a Unity app: also waits until a notification listener is set. */
public final class UnityPushHandler extends UnityMainThreadHandler {
    private boolean listenerSet;

    /** A notification listener was set. */
    public synchronized void onListenerSet() {
        listenerSet = true;
        postHeld();
    }

    @Override
    boolean isReady() {
        return listenerSet && super.isReady();
    }
}
