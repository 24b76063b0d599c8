/*
 * Starts loading an interstitial for one unit. Each call creates a new ATInterstitial on
 * App.appContext, so App.onCreate must already have run.
 */
package unnamed;

import com.anythink.interstitial.api.ATInterstitial;
import com.bravadex.naqwtssuaf.init.App;

/** Preloads an ad of a unit, so that AdManager finds it ready and shows it without waiting. */
public final class AdConfig {

    private AdConfig() {
    }

    public static void loadAd(String adUnitId) {
        new ATInterstitial(App.appContext, adUnitId).load();
    }
}
