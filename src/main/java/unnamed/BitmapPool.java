package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapPool {

    /**
     * Builds a key for a {@link android.graphics.Bitmap} of the given dimensions and config.
     */
    String getKey(int width, int height, Bitmap.Config config);

    /**
     * Obtain a {@link android.graphics.Bitmap} of the given dimensions and config, if one is available.
     */
    @Nullable Bitmap get(int width, int height, Bitmap.Config config);

    /**
     * Remove a {@link Bitmap} from the pool.
     */
    @Nullable Bitmap removeLast();

    /**
     * Put a {@link android.graphics.Bitmap} into the pool.
     *
     * @param bitmap {@link android.graphics.Bitmap} to insert.
     */
    void put(Bitmap bitmap);

    /**
     * Get the {@link android.graphics.Bitmap}'s size.
     *
     * @param bitmap {@link android.graphics.Bitmap} to find the size of.
     */
    int getSizeOf(Bitmap bitmap);

    String getBitmapKey(Bitmap bitmap);
}
