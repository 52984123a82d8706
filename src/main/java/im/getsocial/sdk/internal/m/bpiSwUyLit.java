package im.getsocial.sdk.internal.m;

import im.getsocial.sdk.internal.c.MainThreadHandler;

import java.util.ArrayList;
import java.util.List;

/** The main-thread handler of a Unity app: holds what is posted until the engine has started. */
public class bpiSwUyLit extends MainThreadHandler {
    private final List<Runnable> held = new ArrayList<Runnable>();
    private boolean started;

    @Override
    public synchronized void post(Runnable runnable) {
        held.add(runnable);
        acquisition();
    }

    /** The engine has started. */
    public synchronized void getsocial() {
        started = true;
        acquisition();
    }

    boolean mobile() {
        return started;
    }

    synchronized void acquisition() {
        if (mobile()) {
            for (Runnable runnable : held) {
                super.post(runnable);
            }
            held.clear();
        }
    }
}
