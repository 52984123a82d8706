/*
 * Thin wrapper that keeps one Android log tag; debug and error map to Log.d and Log.e.
 */
package im.getsocial.sdk.internal.c.f;

import android.util.Log;

/** A logger over android.util.Log. */
public final class Logger {
    private final String tag;

    Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String message) {
        Log.d(tag, message);
    }

    public void error(String message) {
        Log.e(tag, message);
    }

    public void error(Throwable throwable) {
        // String.valueOf turns a null message into "null", and the throwable's stack trace is
        // logged with it.
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }
}
