/*
 * Adds or removes a drawable on a ViewGroup's overlay through a swappable implementation. The
 * static helpers forward to IMPL. BaseImpl goes through ViewGroupOverlayLegacy, and Api18Impl
 * calls the platform ViewGroup overlay directly.
 */
package unnamed;

import android.annotation.TargetApi;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

public class ViewGroupOverlayCompat {

    /**
     * IMPL is always Api18Impl, so the static helpers use the platform overlay rather than the
     * legacy path.
     */
    public static final ViewGroupOverlayCompat.BaseImpl IMPL = new Api18Impl();

    public static void removeDrawable(ViewGroup viewGroup, Drawable who) {
        IMPL.removeDrawable(viewGroup, who);
    }

    public static void addDrawable(ViewGroup viewGroup, Drawable who) {
        IMPL.addDrawable(viewGroup, who);
    }

    public static class BaseImpl {

        public void removeDrawable(ViewGroup viewGroup, Drawable who) {

            // Each call builds the legacy overlay again from the view group.
            ViewGroupOverlayLegacy.createFrom(viewGroup).remove(who);
        }

        public void addDrawable(ViewGroup viewGroup, Drawable who) {

            ViewGroupOverlayLegacy.createFrom(viewGroup).add(who);
        }
    }

    @TargetApi(18)
    public static class Api18Impl extends ViewGroupOverlayCompat.BaseImpl {

        @Override
        public void removeDrawable(ViewGroup viewGroup, Drawable who) {
            viewGroup.getOverlay().remove(who);
        }

        @Override
        public void addDrawable(ViewGroup viewGroup, Drawable who) {
            viewGroup.getOverlay().add(who);
        }
    }
}
