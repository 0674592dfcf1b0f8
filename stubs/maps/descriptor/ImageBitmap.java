package maps.descriptor;

import android.graphics.Bitmap;

/**
 * Stand-in for the Google Maps SDK's BitmapDescriptor, under the name the callers use (the Maps
 * SDK is a renderer and is stood in for here): the image a marker is drawn with.
 */
public final class ImageBitmap {
    private final Bitmap bitmap;

    ImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
