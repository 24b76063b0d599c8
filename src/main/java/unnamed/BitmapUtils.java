/*
 * Sets the color space that BitmapFactory should prefer when decoding with these options.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class BitmapUtils {

  public static void setColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
    options.inPreferredColorSpace = colorSpace;
  }
}
