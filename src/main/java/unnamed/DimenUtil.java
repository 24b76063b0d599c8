/*
 * Converts dp to whole pixels at the system display density.
 */
package unnamed;

import android.content.res.Resources;

/** dp to whole pixels at the system density. */
public final class DimenUtil {
    private DimenUtil() {
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds: 10 dp at density 2.75 is 27.5, giving 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
