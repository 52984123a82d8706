/*
 * Queues posted runnables and forwards them, in posting order, to the base handler once isReady
 * holds; subclasses make isReady stricter.
 */
package im.getsocial.sdk.internal.m;

import im.getsocial.sdk.internal.c.MainThreadHandler;

import java.util.ArrayList;
import java.util.List;

/** The main-thread handler of a Unity app: holds what is posted until the engine has started. */
public class UnityMainThreadHandler extends MainThreadHandler {
    private final List<Runnable> held = new ArrayList<Runnable>();
    private boolean started;

    @Override
    public synchronized void post(Runnable runnable) {
        held.add(runnable);
        // When already ready, the new runnable is forwarded at once, so nothing is left waiting
        // after start.
        postHeld();
    }

    /** The engine has started. */
    public synchronized void onEngineStarted() {
        started = true;
        postHeld();
    }

    boolean isReady() {
        return started;
    }

    synchronized void postHeld() {
        if (isReady()) {
            for (Runnable runnable : held) {
                super.post(runnable);
            }
            // Clearing after the loop ensures each runnable is forwarded exactly once.
            held.clear();
        }
    }
}
