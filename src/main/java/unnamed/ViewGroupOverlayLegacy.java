/*
 * Returns the view group's own overlay, whose drawables are drawn above the group's children.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

/** The overlay ViewGroupOverlayCompat's base implementation draws into: the view group's own overlay. */
public final class ViewGroupOverlayLegacy {
    public static ViewGroupOverlay createFrom(ViewGroup viewGroup) {
        return viewGroup.getOverlay();
    }
}
