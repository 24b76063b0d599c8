package unnamed;

import android.app.Activity;
import android.content.res.Resources;

/**
 * BActivity's font-scale helper, only as far as the calendar screen needs it to build (the font-scale feature
 * is issue 4's): the base context already carries the scale (FontScaleWrapper), so nothing is adjusted here.
 */
public final class TextSizeHelper {
    public TextSizeHelper(Activity activity) {
    }

    public Resources adjustResources(Resources resources) {
        return null;
    }

    public void onResume() {
    }

    public void setFontScale(float fontScale) {
    }
}
