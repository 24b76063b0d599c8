/*
 * Turns an image request into a bitmap, or null when none results.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapDecoder {
    @Nullable
    Bitmap decode(ImageRequest request);
}
