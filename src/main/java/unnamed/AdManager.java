/*
 * Holds the shared state for showing AnyThink interstitial and rewarded-video ads and starts each
 * load. loadInterstitial and loadRewardVideo each build a new ad object and attach a listener that
 * carries the caller's callback. If the ad is already ready, it is shown through a one-second
 * delayed coroutine; otherwise the matching auto-show flag is set and a load is requested. The
 * listeners read these static flags when a load finishes and clear them once an ad is shown, so
 * the flags are the state this class shares with them.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;

import java.nio.charset.StandardCharsets;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AdManager {
    @NonNull
    public static final AdManager INSTANCE;

    @Nullable
    private static String cachedInterstitialPlacementId;

    @Nullable
    private static String cachedRewardPlacementId;

    /**
     * Starts true. loadInterstitial sets it true before each load, and the interstitial listener
     * clears it when an ad is shown.
     */
    private static boolean interstitialAutoShow;
    /**
     * Same life cycle as interstitialAutoShow, driven by loadRewardVideo and the reward listener's
     * play-start event.
     */
    private static boolean rewardCanAutoShow;
    /**
     * Written by both listeners when an ad is shown; nothing in this class reads it.
     */
    private static boolean autoShowEnabled;

    static {
        INSTANCE = new AdManager();
        interstitialAutoShow = true;
        rewardCanAutoShow = true;
        autoShowEnabled = true;
    }

    private AdManager() {
    }

    /**
     * Runs xorBytes, which overwrites data in place, then decodes the bytes as UTF-8. The key must
     * be non-empty whenever data is, because key[0] is read on the first pass.
     */
    public static String decryptString(byte[] data, byte[] key) {
        byte[] result = xorBytes(data, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    // XORs data in place with the repeating key
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int keyLen = key.length;
        // The two class-name lengths cancel, so procLen always equals data.length.
        int procLen = data.length + AdManager.class.getName().length() - AdManager.class.getName().length();
        int keyIdx = 0;
        // The key repeats: with 5 data bytes and a 2-byte key, the key indices used are 0, 1, 0,
        // 1, 0.
        for (int i = 0; i < procLen; i++) {
            if (keyIdx >= keyLen) {
                keyIdx = 0;
            }
            data[i] ^= key[keyIdx];
            keyIdx++;
        }
        return data;
    }

    public static final boolean getInterstitialAutoShow() {
        return interstitialAutoShow;
    }

    public static final void setInterstitialAutoShow(boolean autoShow) {
        interstitialAutoShow = autoShow;
    }

    public static final boolean getRewardCanAutoShow() {
        return rewardCanAutoShow;
    }

    public static final void setRewardCanAutoShow(boolean canAutoShow) {
        rewardCanAutoShow = canAutoShow;
    }

    public static final void setAutoShowEnabled(boolean enabled) {
        autoShowEnabled = enabled;
    }

    public final void loadInterstitial(@NonNull Activity activity, @NonNull final String placementId, @NonNull final AdCallback callback) {
        try {
            ActivityTracker.track(activity);
            EventTracker.logEvent(null, placementId,
                    decryptString(new byte[]{}, new byte[]{}),
                    decryptString(new byte[]{}, new byte[]{}));

            // Stored first; the interstitial is then built from this cached field rather than from
            // the parameter.
            cachedInterstitialPlacementId = placementId;
            ATInterstitial atInterstitial = new ATInterstitial(activity, cachedInterstitialPlacementId);
            atInterstitial.setAdListener(new InterstitialListener(atInterstitial, activity, placementId, callback));

            // A ready ad is not loaded again; it is shown after a one-second delay on the IO
            // dispatcher.
            if (atInterstitial.isAdReady()) {
                BuildersKt.launch(IoDispatchers.IO, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InterstitialShowCoroutine(atInterstitial, activity, null));
            } else {
                // Set true before the load so onInterstitialAdLoaded shows the ad even if an
                // earlier show cleared the flag.
                interstitialAutoShow = true;
                atInterstitial.load();
            }
        } catch (Exception e) {
            // Exceptions are printed and not rethrown to the caller.
            e.printStackTrace();
        }
    }

    public final void loadRewardVideo(@NonNull Activity activity, @NonNull final String placementId, @NonNull final AdCallback callback) {
        try {
            ActivityTracker.track(activity);
            EventTracker.logEvent(null, placementId,
                    decryptString(new byte[]{}, new byte[]{}),
                    decryptString(new byte[]{}, new byte[]{}));

            // Unlike the interstitial path, the ad below is built from the parameter, not from
            // this field.
            cachedRewardPlacementId = placementId;
            ATRewardVideoAd atRewardVideoAd = new ATRewardVideoAd(activity, placementId);
            atRewardVideoAd.setAdListener(new RewardVideoListener(atRewardVideoAd, activity, placementId, callback));

            if (atRewardVideoAd.isAdReady()) {
                BuildersKt.launch(IoDispatchers.IO, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RewardShowCoroutine(atRewardVideoAd, activity, null));
            } else {
                // Re-arms auto-show so onRewardedVideoAdLoaded shows this ad once it arrives.
                rewardCanAutoShow = true;
                atRewardVideoAd.load();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void release(@NonNull Activity activity) {
    }
}
