/*
 * Process-wide holder of one instance per key, where a key is a Class or a Named string. get, bind
 * and the Injector all go through it. A missing instance is made on demand and then injected, so
 * the object graph is built lazily from the first get. The Registry itself is stored under its own
 * class.
 */
package im.getsocial.sdk.internal.c.b;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.ServiceLoader;

/** The registry: the one instance of each type, or of each name, for the whole process. */
public final class Registry {
    private static final Registry registry = new Registry();

    /**
     * Guarded by the instance lock through the synchronized bind and getOrCreate.
     */
    private final Map<Object, Object> instances = new HashMap<Object, Object>();

    private Registry() {
        instances.put(Registry.class, this);
    }

    public static Registry getInstance() {
        return registry;
    }

    public <T> T get(Class<T> type) {
        return type.cast(getOrCreate(type, type));
    }

    /** Binds an instance to a type or a name. */
    public synchronized void bind(Object key, Object instance) {
        instances.put(key, instance);
    }

    /**
     * A bound instance, else a new one of a concrete type, else the first provider of an interface
     * or abstract type, else null. A new instance is kept before it is injected.
     */
    synchronized Object getOrCreate(Object key, Class<?> type) {
        if (instances.containsKey(key)) {
            return instances.get(key);
        }
        Object instance = null;
        if (type.isInterface() || Modifier.isAbstract(type.getModifiers())) {
            // For interfaces and abstract types the first ServiceLoader provider wins. With no
            // provider, null is returned and nothing is stored, so a later call looks again.
            final Iterator<?> providers = ServiceLoader.load(type, type.getClassLoader()).iterator();
            if (providers.hasNext()) {
                instance = providers.next();
            }
        } else {
            try {
                // Requires a no-argument constructor; setAccessible lets a private one be used
                // too.
                final Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                instance = constructor.newInstance();
            } catch (Exception exception) {
                throw new IllegalStateException("Can not create " + type, exception);
            }
        }
        if (instance != null) {
            // Storing before injecting lets cycles resolve: a field that points back to this key
            // gets the same, not yet injected instance instead of recursing forever. The lock is
            // reentrant, so the nested getOrCreate calls from Injector do not block.
            instances.put(key, instance);
            Injector.inject(instance);
        }
        return instance;
    }
}
