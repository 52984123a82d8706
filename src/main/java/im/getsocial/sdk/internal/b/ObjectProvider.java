/*
 * Wraps an object in a dynamic proxy of an interface. Every call made on the proxy is then posted
 * to the main thread through the injected MainThreadHandler instead of running on the caller's
 * thread. The caller returns at once, and the real method runs later.
 */
package im.getsocial.sdk.internal.b;

import im.getsocial.sdk.internal.c.MainThreadHandler;
import im.getsocial.sdk.internal.c.b.Inject;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/** Gives objects of an interface whose calls run on the main thread. */
public final class ObjectProvider {
    @Inject
    MainThreadHandler mainThreadHandler;

    public <T> T wrap(Class<T> type, T object) {
        return wrap(type, object, true);
    }

    /** With onMainThread false the object itself. */
    public <T> T wrap(Class<T> type, final T object, boolean onMainThread) {
        if (!onMainThread) {
            return object;
        }
        // A dynamic proxy can only implement interfaces, so type must be one; a class type makes
        // newProxyInstance throw.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, final Method method, final Object[] args) {
                mainThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            method.invoke(object, args);
                        } catch (Exception exception) {
                            // A failing call is rethrown, wrapped, on the main thread; it never
                            // reaches the original caller.
                            throw new IllegalStateException(exception);
                        }
                    }
                });
                // The real call runs later, so its return value is dropped and the caller always
                // gets null.
                return null;
            }
        }));
    }
}
