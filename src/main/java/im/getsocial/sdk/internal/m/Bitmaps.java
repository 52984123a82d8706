/*
 * Encodes a Bitmap as PNG into an in-memory stream and returns the bytes.
 */
package im.getsocial.sdk.internal.m;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Turns a Bitmap into PNG bytes. */
public final class Bitmaps {
    private Bitmaps() {
    }

    public static byte[] toPng(Bitmap bitmap) {
        final ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 is ignored.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }
}
