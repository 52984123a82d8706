/*
 * Builds a new Logger on every call, so two calls never share one.
 */
package im.getsocial.sdk.internal.c.f;

/** Makes loggers. */
public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger getLogger(String tag) {
        return new Logger(tag);
    }
}
