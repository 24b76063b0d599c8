/*
 * Applies an app-wide font scale to the resources of the application and its activities, and keeps
 * it in step. init must run first: it registers the lifecycle callbacks, records the base scaled
 * density and reapplies the stored scale, and setFontScale relies on all three. setFontScale then
 * checks the range, rewrites the configuration, tells each tracked activity's TextSizeHelper and
 * saves the value. The callbacks keep one helper per live activity, created when the activity is
 * created and dropped when it is destroyed.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class FontScaleManager {

  /**
   * Set only by init; setFontScale calls it without a null check, so it needs init to have run.
   */
  private static FontScaleLifecycleCallbacks callbacks;
  public static float fontScale;
  /**
   * Scaled density seen at init, before any scale is applied; zero means init has not run.
   */
  private static float scaledDensityBase;

  public static void init(Application application,
      TextSizeHelper.Listener listener) {
    callbacks = new FontScaleLifecycleCallbacks(listener);
    application.registerActivityLifecycleCallbacks(callbacks);

    // Each later density is derived from this base and not from the current value, so repeated
    // changes do not compound.
    scaledDensityBase = application.getResources().getDisplayMetrics().scaledDensity;

    fontScale = FontScaleStore.load(application);
    float currentFontScale = fontScale;
    // Reapplies only when the value from FontScaleStore.load differs from the system's by more
    // than 0.01; for example, 1.15 stored against 1.0 differs by 0.15, so it is applied.
    if (Math.abs(currentFontScale - application.getResources().getConfiguration().fontScale) > 0.01) {
      applyFontScale(application, currentFontScale);
    }
  }

  // XORs data in place with the key, repeating the key as needed.
  private static byte[] xorBytes(byte[] data, byte[] key) {
    int d = data.length;
    int k = key.length;
    int i = 0;
    int j = 0;
    // The two name lengths cancel, so the limit equals data.length and every byte of data is
    // processed.
    int limit = d + FontScaleManager.class.getName().length() - FontScaleManager.class.getName().length();
    while (i < limit) {

      if (j >= k) {
        j = 0;
      }

      data[i] = (byte) (data[i] ^ key[j]);
      i++;
      j++;
    }
    return data;
  }

  private static void applyFontScale(Context context, float scale) {
    Resources res = context.getResources();
    Configuration configuration = res.getConfiguration();
    configuration.fontScale = scale;
    DisplayMetrics displayMetrics = res.getDisplayMetrics();
    // For example, a base of 3.0 with a scale of 1.5 gives a scaled density of 4.5.
    displayMetrics.scaledDensity = scaledDensityBase * scale;
    res.updateConfiguration(configuration, displayMetrics);
  }

  public static String xorToString(byte[] data, byte[] key) {
    byte[] result = xorBytes(data, key);
    return new String(result, StandardCharsets.UTF_8);
  }

  public static void initWithDefaults(Application application) {
    init(application, null);
  }

  public static void setFontScale(Context context, float scale) {
    // Accepts scales from 0.1 to 8.0 inclusive.
    if (scale < 0.1 || scale > 8.0f) {
      throw new IllegalArgumentException(FontScaleManager.xorToString(new byte[]{}, new byte[]{}) + scale);
    }

    // Guards against a call made before init.
    if (scaledDensityBase == 0) {
      throw new IllegalStateException(FontScaleManager.xorToString(new byte[]{}, new byte[]{}));
    }

    float currentScale = fontScale;
    // An unchanged scale returns here, so nothing is reapplied, notified or saved.
    if (currentScale == scale) {
      return;
    }

    FontScaleManager.xorToString(new byte[]{}, new byte[]{});

    new StringBuilder()
        .append(FontScaleManager.xorToString(new byte[]{}, new byte[]{}))
        .append(scale);

    fontScale = scale;

    applyFontScale(context, scale);

    // Runs after the resources are updated, so the helpers see the new configuration.
    callbacks.updateFontScale(scale);

    FontScaleStore.save(context, scale);
  }

  public static class FontScaleLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Keyed by activity instance; each activity gets at most one helper.
     */
    private final Map<Activity, TextSizeHelper> states = new HashMap<>();
    private final TextSizeHelper.Listener listener;

    private FontScaleLifecycleCallbacks(TextSizeHelper.Listener listener) {
      this.listener = listener;
    }

    public void updateFontScale(float scale) {
      for (TextSizeHelper state : states.values()) {
        state.updateScale(scale);
      }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      if (!states.containsKey(activity)) {
        states.put(activity, new TextSizeHelper(activity, listener));
      }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
      TextSizeHelper state = states.get(activity);
      if (state != null) {
        state.onResume();
      }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
      // Dropping the entry keeps the map from holding destroyed activities and stops
      // updateFontScale from reaching them.
      states.remove(activity);
    }
  }
}
