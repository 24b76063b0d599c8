/*
 * Handles AnyThink rewarded-video events for one load started by AdManager.loadRewardVideo, and
 * keeps the ad, activity, placement id and caller callback. A finished load shows the video only
 * while AdManager's shared reward flag is set. The play-start event clears that flag, updates
 * counters and calls onShow. A load failure, a playback failure and a close each call onClose, so
 * the caller learns when the flow is over.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import java.nio.charset.StandardCharsets;

public final class RewardVideoListener implements ATRewardVideoListener {
    final ATRewardVideoAd ad;
    final Activity activity;
    final String placementId;
    final AdCallback callback;

    public RewardVideoListener(ATRewardVideoAd ad, Activity activity, String placementId, AdCallback callback) {
        this.ad = ad;
        this.activity = activity;
        this.placementId = placementId;
        this.callback = callback;
    }

    /**
     * Decodes with xorBytes, which overwrites data in place and repeats the key from index 0.
     */
    public static String decryptString(byte[] data, byte[] key) {
        byte[] result = xorBytes(data, key);
        return new String(result, StandardCharsets.UTF_8);
    }

    // XORs data in place with the repeating key
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int keyLen = key.length;
        // procLen ends up equal to data.length, since the two name lengths cancel.
        int procLen = data.length + RewardVideoListener.class.getName().length() - RewardVideoListener.class.getName().length();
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
    public void onRewardedVideoAdLoaded() {
        // Static flag shared by every reward listener: after any video starts playing it stays
        // false until loadRewardVideo or setRewardCanAutoShow sets it true.
        if (AdManager.getRewardCanAutoShow()) {
            ad.show(activity);
            EventTracker.logEvent(null, placementId,
                    decryptString(new byte[]{}, new byte[]{}),
                    decryptString(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onRewardedVideoAdFailed(@NonNull AdError error) {
        EventTracker.logEvent(null, placementId,
                decryptString(new byte[]{}, new byte[]{}),
                decryptString(new byte[]{}, new byte[]{}));
        // Load failure ends the flow for the caller through onClose.
        callback.onClose();
    }

    @Override
    public void onRewardedVideoAdPlayStart(@NonNull ATAdInfo info) {
        // Play start, not load, counts as the shown event here; the flags are cleared before the
        // try so they stay false if the bookkeeping throws.
        AdManager.setRewardCanAutoShow(false);
        AdManager.setAutoShowEnabled(false);

        try {
            AdSessionManager.INSTANCE.markShown();
            PersistentCounter.INSTANCE.incrementCounter();
            EventTracker.logEvent(info, info.getPlacementId(),
                    decryptString(new byte[]{}, new byte[]{}),
                    decryptString(new byte[]{}, new byte[]{}));
            PageCountCache.INSTANCE.incrementCount(activity);
            // Runs last, so a throw in any earlier bookkeeping step skips onShow and is only
            // printed.
            callback.onShow();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRewardedVideoAdPlayEnd(@NonNull ATAdInfo info) {
    }

    @Override
    public void onRewardedVideoAdPlayFailed(@Nullable AdError error, @NonNull ATAdInfo info) {
        // A playback failure is reported as a close, the same as a normal dismissal below.
        callback.onClose();
    }

    @Override
    public void onRewardedVideoAdClosed(@NonNull ATAdInfo info) {
        callback.onClose();
    }

    @Override
    public void onRewardedVideoAdPlayClicked(@NonNull ATAdInfo info) {
        try {
            // Takes the placement id from info rather than the stored field.
            EventTracker.logEvent(info, info.getPlacementId(),
                    decryptString(new byte[]{}, new byte[]{}),
                    decryptString(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReward(@NonNull ATAdInfo info) {
    }
}
