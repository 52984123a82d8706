/*
 * Binds the Unity main-thread handler, the Unity push handler and a worker executor into the
 * registry, then injects the shared SDK object and the object provider once those bindings are in
 * place.
 */
package im.getsocial.sdk.internal.d;

import im.getsocial.sdk.internal.GetSocialShared;
import im.getsocial.sdk.internal.c.MainThreadHandler;
import im.getsocial.sdk.internal.c.b.Injector;
import im.getsocial.sdk.internal.c.b.Registry;
import im.getsocial.sdk.internal.m.KluUZYuxme;
import im.getsocial.sdk.internal.m.UnityMainThreadHandler;
import im.getsocial.sdk.internal.m.UnityPushHandler;

/** Sets up a Unity app: handlers that wait for the engine, and an executor. */
public final class UnitySetup {
    /** False, doing nothing, outside a Unity app. */
    public boolean setUp(GetSocialShared shared) {
        // When the Unity flag is off, nothing is bound or injected.
        if (!KluUZYuxme.getsocial()) {
            return false;
        }
        final Registry registry = Registry.getInstance();
        registry.bind(MainThreadHandler.class, new UnityMainThreadHandler());
        registry.bind("push_ui_thread_handler", new UnityPushHandler());
        registry.bind(im.getsocial.sdk.internal.c.d.TaskExecutor.class, new im.getsocial.sdk.internal.c.d.WorkerThreadExecutor());
        // Injection comes after the binds, so it sees the Unity handlers and executor.
        Injector.inject(shared);
        Injector.inject(registry.get(im.getsocial.sdk.internal.b.ObjectProvider.class));
        return true;
    }
}
