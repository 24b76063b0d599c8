/*
 * Builds WindowInsetsAnimation.Bounds from lower and upper insets; these platform classes require
 * API level 30.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsetsAnimation;

public final class WindowInsetsBoundsFactory {

    public static WindowInsetsAnimation.Bounds create(Insets lowerBound, Insets upperBound){
        return new WindowInsetsAnimation.Bounds(lowerBound, upperBound);
    }
}
