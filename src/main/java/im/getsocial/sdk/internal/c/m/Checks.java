/*
 * Boolean predicates, plus three check helpers that turn a false condition into an exception of a
 * set type carrying the given message.
 */
package im.getsocial.sdk.internal.c.m;

import java.util.Collection;

/** Checks of arguments and state; each failed check throws an exception of its kind. */
public final class Checks {
    private Checks() {
    }

    public static boolean isNotNull(Object object) {
        return object != null;
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        // Null counts as empty, so a null collection gives false.
        return collection != null && !collection.isEmpty();
    }

    public static boolean isNotNullOrEmpty(String string) {
        // Null and "" both give false; a whitespace-only string passes.
        return string != null && !string.isEmpty();
    }

    /** Arguments: IllegalArgumentException. */
    public static final class Argument {
        public static void check(boolean valid, String message) {
            if (!valid) {
                throw new IllegalArgumentException(message);
            }
        }
    }

    /** State: IllegalStateException. */
    public static final class State {
        public static void check(boolean valid, String message) {
            if (!valid) {
                throw new IllegalStateException(message);
            }
        }
    }

    /** Connectivity: this exception itself. */
    public static final class OfflineException extends RuntimeException {
        /**
         * Package-private, so code outside this package raises it only through check.
         */
        OfflineException(String message) {
            super(message);
        }

        /**
         * check(false, "no network") throws OfflineException with that message; check(true, ...)
         * returns silently.
         */
        public static void check(boolean valid, String message) {
            if (!valid) {
                throw new OfflineException(message);
            }
        }
    }
}
