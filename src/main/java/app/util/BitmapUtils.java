/*
 * Turns an image behind a content URI into a downsized, upright JPEG copy, and converts drawables
 * into map bitmap descriptors. fixImageOrientation copies the source into a temporary file.
 * decodeSampledBitmap then reads that file in two passes, bounds first and then pixels at a
 * computed sample size. correctOrientation rotates the result according to the copy's EXIF tag,
 * and the upright image is written back over the same file. readBytes drains any stream into a
 * byte array and falls back to an empty array on failure.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.files.FileUtils;
import app.io.StreamUtils;
import timber.log.Timber;
import maps.descriptor.BitmapDescriptors;
import maps.descriptor.ImageBitmap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bitmap helper to read a bitmap in defined size.
 */
public class BitmapUtils {
    public interface FilePathCallback {
        void onFilePath(String path);
    }

    /**
     * The callback fires only on success, with the path of the rewritten temp file. Any failure,
     * such as a null descriptor or an image that cannot be decoded, lands in the catch, and the
     * callback is never called.
     */
    public static void fixImageOrientation(Context context, Uri path, FilePathCallback callback) {
        Timber.tag("BitmapHelper").i("Fixing image orientation: path=%s", path.getPath());

        InputStream in = null;
        OutputStream newImageStr = null;
        FileOutputStream out = null;
        ParcelFileDescriptor descriptor = null;

        try {
            descriptor = context.getContentResolver().openFileDescriptor(path, "r", null);
            in = new FileInputStream(descriptor.getFileDescriptor());

            // Working on a local copy lets the decoder and ExifInterface read by file path, which
            // a content URI does not offer.
            File copyFile = FileUtils.createTempDocument(context, ".jpg");
            newImageStr = new FileOutputStream(copyFile);
            StreamUtils.copy(in, newImageStr);

            Timber.tag("BitmapHelper").i("Original file info: path=%s size=%s bytes", copyFile.getAbsolutePath(), copyFile.length());

            Bitmap bitmap = decodeSampledBitmap(copyFile, 1200, 1920);
            // EXIF must be read here, before the copy is reopened for writing below. Opening that
            // output stream truncates the file, and the re-encoded JPEG carries no orientation
            // tag.
            bitmap = correctOrientation(Uri.fromFile(copyFile), bitmap);

            out = new FileOutputStream(copyFile);
            // Quality is 80 on a 0 to 100 scale, and the rotation is now baked into the pixels.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);

            Timber.tag("BitmapHelper").i("File info after orientation fix: path=%s size=%s bytes", copyFile.getAbsolutePath(), copyFile.length());

            callback.onFilePath(copyFile.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
            Timber.tag("BitmapHelper").e(e);
        } finally {
            // Each resource is closed only if it was opened before the failure point.
            try {
                if(in != null) {
                    in.close();
                }
                if(newImageStr != null) {
                    newImageStr.close();
                }

                if(out != null) {
                    out.close();
                }

                if(descriptor != null) {
                    descriptor.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads in 1 KiB chunks until end of stream and always closes the given stream, so the caller
     * must not reuse it. An IOException or OutOfMemoryError returns the shared empty array instead
     * of a partial result.
     */
    public static byte[] readBytes(InputStream inputStream) {
        try {
            try(ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream()) {
                int bufferSize = 1024;
                byte[] buffer = new byte[bufferSize];

                int len = 0;
                while ((len = inputStream.read(buffer)) != -1) {
                    byteBuffer.write(buffer, 0, len);
                }

                return byteBuffer.toByteArray();
            }
        } catch (IOException | OutOfMemoryError e) {
            Timber.tag("BitmapHelper").e(e);
            return ByteArrays.EMPTY;
        } finally {
            if(inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception e) {}
            }
        }
    }

    /**
     * Returns 1 when the image fits the requested size, otherwise the rounded ratio of its
     * shorter side to the matching requested dimension.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int requestedWidth, int requestedHeight) {
        final int photoWidth = options.outWidth;
        final int photoHeight = options.outHeight;
        int inSampleSize = 1;

        // For a 4000x3000 landscape photo and a 1200x1920 request, the height is used:
        // round(3000/1920) = round(1.5625) = 2. A 3000x4000 portrait gives round(3000/1200) = 3. A
        // 1300x500 image gives round(0.26) = 0, which BitmapFactory treats as 1.
        if (photoHeight > requestedHeight || photoWidth > requestedWidth) {
            if (photoWidth > photoHeight) {
                return Math.round((float)photoHeight / (float)requestedHeight);
            }
            return Math.round((float)photoWidth / (float)requestedWidth);
        }
        return inSampleSize;
    }

    /**
     * Returns new sampled bitmap from input file.
     */
    public static Bitmap decodeSampledBitmap(File srcFile, int resultWidth, int resultHeight) {
        // Because inJustDecodeBounds is on, the first decode only fills outWidth and outHeight and
        // allocates no pixels. The same options object then drives the real decode, which returns
        // null if the file cannot be decoded.
        final BitmapFactory.Options bitmapFactoryBounds = createBoundsOptions();
        BitmapFactory.decodeFile(srcFile.getAbsolutePath(), bitmapFactoryBounds);

        applySampleSize(bitmapFactoryBounds, resultWidth, resultHeight);

        return BitmapFactory.decodeFile(srcFile.getAbsolutePath(), bitmapFactoryBounds);
    }

    /**
     * Returns Bitmapt descriptor by drawable.
     */
    public static ImageBitmap drawableToBitmap(Drawable drawable) {
        // Uses the drawable's own size. A drawable with no intrinsic size reports -1, and bitmap
        // creation then throws.
        return drawableToBitmap(drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    /**
     * Returns Bitmapt descriptor by drawable.
     */
    public static ImageBitmap drawableToBitmap(Drawable drawable, int width, int height) {
        Bitmap bitmap;
        Canvas canvas = new Canvas();

        // ARGB_8888 keeps the alpha channel, so transparent parts of the drawable stay
        // transparent.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas.setBitmap(bitmap);
        // The bounds must match the bitmap; otherwise the drawable draws at its previous bounds,
        // which start empty.
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);

        return BitmapDescriptors.fromBitmap(bitmap);
    }

    private static Bitmap correctOrientation(Uri photoUri, Bitmap bitmap) throws IOException {
        ExifInterface exifInterface = new ExifInterface(photoUri.getPath());
        // A missing tag reads as ORIENTATION_NORMAL. Only the three pure rotations are handled,
        // and mirrored or transposed values leave the bitmap unchanged.
        int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                bitmap = rotateBitmap(bitmap, 90);
                break;

            case ExifInterface.ORIENTATION_ROTATE_180:
                bitmap = rotateBitmap(bitmap, 180);
                break;

            case ExifInterface.ORIENTATION_ROTATE_270:
                bitmap = rotateBitmap(bitmap, 270);
                break;

            case ExifInterface.ORIENTATION_NORMAL:
            default:
        }
        return bitmap;
    }

    private static BitmapFactory.Options createBoundsOptions() {
        BitmapFactory.Options bitmapFactoryBounds = new BitmapFactory.Options();
        // Sets up the bounds-only first pass; applySampleSize clears this flag before the pixel
        // decode.
        bitmapFactoryBounds.inJustDecodeBounds = true;
        bitmapFactoryBounds.inPurgeable = true;
        bitmapFactoryBounds.inInputShareable = true;
        // With inScaled off, pixel dimensions do not depend on screen density.
        bitmapFactoryBounds.inScaled = false;

        return bitmapFactoryBounds;
    }

    private static BitmapFactory.Options applySampleSize(BitmapFactory.Options bitmapFactoryBounds, int resultWidth, int resultHeight) {
        // Must run after the bounds decode, since calculateInSampleSize reads the outWidth and
        // outHeight that decode filled in.
        bitmapFactoryBounds.inSampleSize = calculateInSampleSize(bitmapFactoryBounds, resultWidth, resultHeight);
        bitmapFactoryBounds.inJustDecodeBounds = false;

        return bitmapFactoryBounds;
    }

    private static Bitmap rotateBitmap(Bitmap bitmap, float angel) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angel);
        // Filtering smooths the rotated pixels, and for 90 and 270 degrees the width and height
        // swap. A new bitmap is returned, and the input is not recycled.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
