package im.getsocial.sdk.internal.c.f;

import android.util.Log;

/** A logger over android.util.Log. */
public final class upgqDBbsrL {
    private final String tag;

    upgqDBbsrL(String tag) {
        this.tag = tag;
    }

    public void attribution(String message) {
        Log.d(tag, message);
    }

    public void mobile(String message) {
        Log.e(tag, message);
    }

    public void mobile(Throwable throwable) {
        Log.e(tag, String.valueOf(throwable.getMessage()), throwable);
    }
}
