/*
 * Field injection by reflection. It walks the object's class and each superclass, and sets every
 * field marked Inject from the Registry. The key is the Named value when present, otherwise the
 * field's type.
 */
package im.getsocial.sdk.internal.c.b;

import java.lang.reflect.Field;

/** The injector: sets every injected field of an object from the registry. */
public final class Injector {
    private Injector() {
    }

    public static void inject(Object object) {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(Inject.class)) {
                    final Named name = field.getAnnotation(Named.class);
                    // This lets private and package-private fields in any package be set.
                    field.setAccessible(true);
                    try {
                        // getOrCreate may create and inject further objects, so injection recurses
                        // through the whole dependency graph.
                        field.set(object, Registry.getInstance().getOrCreate(name == null ? field.getType() : name.value(), field.getType()));
                    } catch (IllegalAccessException exception) {
                        throw new IllegalStateException(exception);
                    }
                }
            }
        }
    }
}
