/*
 * Handles AnyThink interstitial events for one load started by AdManager.loadInterstitial, and
 * keeps the ad, activity, placement id and caller callback. A finished load shows the ad only
 * while AdManager's shared interstitial flag is set. The show event clears that flag, updates
 * several counters and calls onShow. A failed load, a video error and a close each end with
 * callback.onClose, so the caller hears when the ad flow is over.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;

import java.nio.charset.StandardCharsets;

public final class InterstitialListener implements ATInterstitialListener {
    final ATInterstitial interstitial;
    final Activity activity;
    final String placementId;
    final AdCallback callback;

    public InterstitialListener(ATInterstitial interstitial, Activity activity, String placementId, AdCallback callback) {
        this.interstitial = interstitial;
        this.activity = activity;
        this.placementId = placementId;
        this.callback = callback;
    }

    /**
     * Decodes with xorBytes, which overwrites data in place and cycles the key from index 0.
     */
    public static String decryptString(byte[] data, byte[] key) {
        byte[] result = xorBytes(data, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    // XORs data in place with the repeating key
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int keyLen = key.length;
        // procLen equals data.length because the added and subtracted name lengths cancel.
        int procLen = data.length + InterstitialListener.class.getName().length() - InterstitialListener.class.getName().length();
        int keyIdx = 0;
        for (int i = 0; i < procLen; i++) {
            if (keyIdx >= keyLen) {
                keyIdx = 0;
            }
            data[i] ^= key[keyIdx];
            keyIdx++;
        }
        return data;
    }

    @Override
    public void onInterstitialAdLoaded() {
        // The flag is static and shared. Once any interstitial is shown it stays false until
        // loadInterstitial or setInterstitialAutoShow sets it true again.
        if (AdManager.getInterstitialAutoShow()) {
            interstitial.show(activity);
            EventTracker.logEvent(null, placementId,
                    decryptString(new byte[]{}, new byte[]{}),
                    decryptString(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onInterstitialAdLoadFail(@NonNull AdError error) {
        EventTracker.logEvent(null, placementId,
                decryptString(new byte[]{}, new byte[]{}),
                decryptString(new byte[]{}, new byte[]{}));
        // A failed load still ends with onClose, so the caller is not left waiting.
        callback.onClose();
    }

    @Override
    public void onInterstitialAdClicked(@NonNull ATAdInfo info) {
        try {
            // Uses the placement id reported in info rather than the stored one.
            EventTracker.logEvent(info, info.getPlacementId(),
                    decryptString(new byte[]{}, new byte[]{}),
                    decryptString(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInterstitialAdShow(@NonNull ATAdInfo info) {
        // Cleared before the try block, so both flags stay false even if the bookkeeping below
        // throws.
        AdManager.setInterstitialAutoShow(false);
        AdManager.setAutoShowEnabled(false);

        try {
            AdSessionManager.INSTANCE.markShown();
            PersistentCounter.INSTANCE.incrementCounter();
            EventTracker.logEvent(info, info.getPlacementId(),
                    decryptString(new byte[]{}, new byte[]{}),
                    decryptString(new byte[]{}, new byte[]{}));
            PageCountCache.INSTANCE.incrementCount(activity);
            // Called last, so an exception in any earlier step skips onShow and is only printed.
            callback.onShow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInterstitialAdClose(@NonNull ATAdInfo info) {
        callback.onClose();
    }

    @Override
    public void onInterstitialAdVideoStart(@NonNull ATAdInfo info) {
    }

    @Override
    public void onInterstitialAdVideoEnd(@NonNull ATAdInfo info) {
    }

    @Override
    public void onInterstitialAdVideoError(@NonNull AdError error) {
        // A video error is reported to the caller as a close, the same as a load failure or a
        // dismissal.
        callback.onClose();
    }
}
