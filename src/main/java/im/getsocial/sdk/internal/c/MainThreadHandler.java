/*
 * Each post builds a Handler on the main Looper, so callers on any thread can use it.
 */
package im.getsocial.sdk.internal.c;

import android.os.Handler;
import android.os.Looper;

/** Posts work to the main thread. */
public class MainThreadHandler {
    public void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
