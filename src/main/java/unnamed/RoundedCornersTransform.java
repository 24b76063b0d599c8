/*
 * Rounds a bitmap's corners with a fixed radius through Glide's TransformationUtils. Equality,
 * hash code and the disk cache key all depend only on that radius, so two transforms with the same
 * radius count as the same for caching.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class RoundedCornersTransform extends BitmapTransformation {
    public final int roundingRadius;
    public static final String ID = "com.bumptech.glide.load.resource.bitmap.RoundedCorners";
    public static final byte[] ID_BYTES;

    public RoundedCornersTransform(int roundingRadius) {
        super();
        // A radius of 0 or less throws IllegalArgumentException before the field is set.
        Preconditions.checkArgument(roundingRadius > 0, "roundingRadius must be greater than 0.");
        this.roundingRadius = roundingRadius;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RoundedCornersTransform ? this.roundingRadius == ((RoundedCornersTransform)other).roundingRadius : false;
    }

    @Override
    public int hashCode() {
        // Depends only on the radius, like equals, so equal transforms always hash alike.
        return Util.hashCode(-569625254, Util.hashCode(this.roundingRadius));
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // putInt writes big-endian, so a radius of 16 adds the four bytes 00 00 00 10 after the ID
        // bytes.
        byte[] array = ByteBuffer.allocate(4).putInt(this.roundingRadius).array();
        messageDigest.update(array);
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored; the radius is applied in pixels of the incoming
        // bitmap.
        return TransformationUtils.roundedCorners(pool, toTransform, this.roundingRadius);
    }

    static {
        byte[] bytes = "com.bumptech.glide.load.resource.bitmap.RoundedCorners".getBytes(Key.CHARSET);
        ID_BYTES = bytes;
    }
}
