package maps.descriptor;

import android.graphics.Bitmap;

/**
 * Stand-in for the Google Maps SDK's BitmapDescriptorFactory, under the name the callers use: makes
 * the marker image from a bitmap.
 */
public final class BitmapDescriptors {
    private BitmapDescriptors() {
    }

    public static ImageBitmap fromBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            throw new NullPointerException("image must not be null");
        }
        return new ImageBitmap(bitmap);
    }
}
