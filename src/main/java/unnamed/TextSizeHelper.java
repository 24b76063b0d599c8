/*
 * Holds a font scale and a pending-change flag for one activity. The activity routes its resources
 * through adjustResources, calls setFontScale for the starting value, updateScale when the user
 * picks a new one, and onResume on every resume. A changed scale is then applied by recreating the
 * activity, or handed to the listener instead.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Keeps one activity at the app's font scale: once a scale is set here, the activity's resources
 * carry it; when the scale changes while the activity lives, the activity is recreated (or the
 * listener told) on its next resume.
 */
public final class TextSizeHelper {

    /** Told, instead of the activity being recreated, that its font scale changed. */
    public interface Listener {
        void onFontScaleChanged(Activity activity, float scale);
    }

    private final Activity activity;
    private final Listener listener;
    /**
     * 0 means no scale was set yet.
     */
    private float fontScale;
    /**
     * Set by updateScale and cleared by onResume, so each change acts once.
     */
    private boolean changed;

    public TextSizeHelper(Activity activity) {
        this(activity, null);
    }

    public TextSizeHelper(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /** The resources at the scale set here, or null while none was set (the caller keeps its own). */
    public Resources adjustResources(Resources resources) {
        // The 0 sentinel gives null, so callers keep their own resources.
        if (fontScale == 0f) {
            return null;
        }
        Configuration configuration = resources.getConfiguration();
        // Skipped when the configuration already carries this scale, which avoids an update on
        // every call.
        if (configuration.fontScale != fontScale) {
            Configuration scaled = new Configuration(configuration);
            scaled.fontScale = fontScale;
            // updateConfiguration changes the passed resources in place, so the same object is
            // returned.
            resources.updateConfiguration(scaled, resources.getDisplayMetrics());
        }
        return resources;
    }

    /** Views made from now on use this scale. */
    public void setFontScale(float scale) {
        // Does not mark a change, so no recreate follows.
        fontScale = scale;
    }

    /** Uses this scale and redraws the activity when it next resumes. */
    public void updateScale(float scale) {
        // An equal scale does nothing: with 1.0 set, updateScale(1.0) is ignored and
        // updateScale(1.15) marks a change.
        if (scale != fontScale) {
            fontScale = scale;
            changed = true;
        }
    }

    public void onResume() {
        // Cleared first so that later resumes do not act again on the same change.
        if (changed) {
            changed = false;
            if (listener != null) {
                listener.onFontScaleChanged(activity, fontScale);
            } else {
                activity.recreate();
            }
        }
    }
}
