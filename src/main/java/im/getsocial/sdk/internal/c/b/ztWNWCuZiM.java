package im.getsocial.sdk.internal.c.b;

import java.lang.reflect.Field;

/** The injector: sets every injected field of an object from the registry. */
public final class ztWNWCuZiM {
    private ztWNWCuZiM() {
    }

    public static void getsocial(Object object) {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (field.isAnnotationPresent(XdbacJlTDQ.class)) {
                    final KSZKMmRWhZ name = field.getAnnotation(KSZKMmRWhZ.class);
                    field.setAccessible(true);
                    try {
                        field.set(object, pdwpUtZXDT.getsocial().acquisition(name == null ? field.getType() : name.getsocial(), field.getType()));
                    } catch (IllegalAccessException exception) {
                        throw new IllegalStateException(exception);
                    }
                }
            }
        }
    }
}
