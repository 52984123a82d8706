/*
 * Queues work until a user is set and holds one user-changed listener. onUserChanged drains the
 * queue first, then notifies the listener.
 */
package im.getsocial.sdk.internal.c.i;

import im.getsocial.sdk.usermanagement.OnUserChangedListener;

import java.util.ArrayList;
import java.util.List;

/** Holds the work that waits for init and the user-changed listener. */
public final class UserChangeListeners {
    private final List<Runnable> waiting = new ArrayList<Runnable>();
    private OnUserChangedListener listener;

    public synchronized void whenUserSet(Runnable runnable) {
        waiting.add(runnable);
    }

    public synchronized void setListener(OnUserChangedListener listener) {
        this.listener = listener;
    }

    /** The user was set or changed: runs the waiting work once, then tells the listener. */
    public synchronized void onUserChanged() {
        for (Runnable runnable : waiting) {
            runnable.run();
        }
        // Cleared after the run, so each queued runnable runs once; a later change runs only work
        // queued since then.
        waiting.clear();
        // A null listener is allowed and skipped; setting another one replaces the previous
        // listener.
        if (listener != null) {
            listener.onUserChanged();
        }
    }
}
