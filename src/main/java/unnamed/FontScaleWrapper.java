package unnamed;

import android.content.Context;
import android.content.res.Configuration;

/** A context whose configuration carries the given font scale (BActivity's base context). */
public final class FontScaleWrapper {
    private FontScaleWrapper() {
    }

    public static Context wrap(Context context, float fontScale) {
        if (context == null) {
            return null;
        }
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        if (configuration.fontScale == fontScale) {
            return context;
        }
        configuration.fontScale = fontScale;
        return context.createConfigurationContext(configuration);
    }
}
