package options;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

/**
 * A Transformation class.
 *
 * @param <T> transformation object type.
 */
public interface Transformation<T> extends Key {
    /**
     * Apply transformation to the resource.
     *
     * @param context context.
     * @param resource resource.
     * @param outWidth width.
     * @param outHeight height.
     * @return resource.
     */
    Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
