/*
 * Counts the app's home-screen widgets and reacts to the count when FeatureFlags allows it.
 * countWidgets takes the installed widget providers, keeps those from this app's package and adds
 * up their placed widget ids. checkWidgetsAndNotify loads an ad while fewer than three widgets are
 * placed. Once at least one widget exists it tracks an event a single time, guarded by a boolean
 * in SettingsStore.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bravadex.naqwtssuaf.init.App;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class WidgetHelper {

    /**
     * The only instance; the private constructor prevents others.
     */
    @NonNull
    public static final WidgetHelper INSTANCE = new WidgetHelper();

    private WidgetHelper() {
    }

    // XORs data in place with the key, repeating the key as needed.
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int d = data.length;
        int k = key.length;
        int i = 0;
        int j = 0;
        // The two name lengths cancel, so the limit equals data.length.
        int limit = d + WidgetHelper.class.getName().length() - WidgetHelper.class.getName().length();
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

    /**
     * For example, two of this app's providers with 2 and 1 placed widgets give 3.
     */
    private final int countWidgets(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        List<AppWidgetProviderInfo> installedProviders = appWidgetManager.getInstalledProviders();
        int count = 0;

        // Providers that belong to this app.
        Collection<AppWidgetProviderInfo> ourWidgets;
        // A null provider list leaves ourWidgets null, so the count stays 0.
        if (installedProviders != null) {
            ourWidgets = new ArrayList<>();
            for (AppWidgetProviderInfo info : installedProviders) {
                // Keeps only providers from this app's package.
                if (Intrinsics.areEqual(info.provider.getPackageName(), context.getPackageName())) {
                    ourWidgets.add(info);
                }
            }
        } else {
            ourWidgets = null;
        }

        if (ourWidgets != null) {
            for (AppWidgetProviderInfo info : ourWidgets) {
                // The ComponentName is built from this context and the provider's class name.
                count += appWidgetManager.getAppWidgetIds(new ComponentName(context, info.provider.getClassName()))
                        .length;
            }
        }

        return count;
    }

    public static String xorToString(byte[] data, byte[] key) {
        byte[] result = xorBytes(data, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    public final void checkWidgetsAndNotify(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, WidgetHelper.xorToString(new byte[]{}, new byte[]{}));
        if (FeatureFlags.isEnabled()) {
            int widgetCount = countWidgets(context);

            // With 2 widgets the ad is loaded; with 3 or more it is not.
            if (widgetCount < 3) {
                AdConfig.loadAd(App.registry.getAdUnitId());
            }

            if (widgetCount >= 1) {
                boolean alreadyNotified = SettingsStore
                        .getInstance()
                        .getBoolean(WidgetHelper.xorToString(new byte[]{}, new byte[]{}), false);

                // The stored flag defaults to false, so the first check after the first widget
                // appears tracks the event.
                if (!alreadyNotified) {

                    EventTracker.track(WidgetHelper.xorToString(new byte[]{}, new byte[]{}));

                    // Written only after tracking, so if track throws, the flag stays unset and a
                    // later call tracks the event again.
                    SettingsStore
                            .getInstance()
                            .putBoolean(WidgetHelper.xorToString(new byte[]{}, new byte[]{}), true);
                }
            }
        }
    }
}
