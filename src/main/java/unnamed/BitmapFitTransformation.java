/*
 * Glide bitmap transformation that scales an image to fit inside the requested width and height,
 * delegating the scaling to TransformationUtils.fitCenter with the supplied bitmap pool. Every
 * instance is interchangeable: equality depends only on type, the hash code is fixed, and the disk
 * cache key always receives the same identifier bytes.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * A {@link BitmapTransformation} that scales the image to fit the target dimensions.
 */
public class BitmapFitTransformation extends BitmapTransformation {
    public static final String idString = "com.bumptech.glide.load.resource.bitmap.FitCenter";
    public static final byte[] idBytes = idString.getBytes(Key.CHARSET);

    /**
     * Type-only equality pairs with the fixed hashCode, so Glide's memory cache treats any two
     * instances as the same transformation.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof BitmapFitTransformation;
    }

    @Override
    public int hashCode() {
        return 1572326941;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Feeding the same bytes every time keeps disk cache keys identical across instances;
        // changing idString changes those keys.
        messageDigest.update(idBytes);
    }

    @Override
    public Bitmap transform(
            @NonNull BitmapPool pool,
            @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.fitCenter(pool, toTransform, outWidth, outHeight);
    }
}
