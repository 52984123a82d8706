package im.getsocial.sdk.internal.c;

import android.os.Handler;
import android.os.Looper;

/** Posts work to the main thread. */
public class vkXhnjhKGp {
    public void getsocial(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
