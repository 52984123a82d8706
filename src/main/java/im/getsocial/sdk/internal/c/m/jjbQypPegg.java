package im.getsocial.sdk.internal.c.m;

import java.util.Collection;

/** Checks of arguments and state; each failed check throws an exception of its kind. */
public final class jjbQypPegg {
    private jjbQypPegg() {
    }

    public static boolean getsocial(Object object) {
        return object != null;
    }

    public static boolean getsocial(Collection<?> collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean attribution(String string) {
        return string != null && !string.isEmpty();
    }

    /** Arguments: IllegalArgumentException. */
    public static final class jjbQypPegg_2 {
        public static void getsocial(boolean valid, String message) {
            if (!valid) {
                throw new IllegalArgumentException(message);
            }
        }
    }

    /** State: IllegalStateException. */
    public static final class cjrhisSQCL {
        public static void getsocial(boolean valid, String message) {
            if (!valid) {
                throw new IllegalStateException(message);
            }
        }
    }

    /** Connectivity: this exception itself. */
    public static final class upgqDBbsrL extends RuntimeException {
        upgqDBbsrL(String message) {
            super(message);
        }

        public static void getsocial(boolean valid, String message) {
            if (!valid) {
                throw new upgqDBbsrL(message);
            }
        }
    }
}
