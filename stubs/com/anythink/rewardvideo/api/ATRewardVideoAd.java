package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for TopOn/AnyThink's rewarded video ad (not served). Plain: there is no ad network and
 * no video. load() makes an ad of the placement ready (an empty placement id fails), isAdReady()
 * reports it, show() uses it up; the listener hears of each step on the main thread, as from the SDK.
 */
public class ATRewardVideoAd {

    private static final Set<String> READY = new HashSet<>();

    private final String placementId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        synchronized (READY) {
            return READY.contains(placementId);
        }
    }

    public void load() {
        boolean loaded = placementId != null && !placementId.isEmpty();
        if (loaded) {
            synchronized (READY) {
                READY.add(placementId);
            }
        }
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (loaded) {
                listener.onRewardedVideoAdLoaded();
            } else {
                listener.onRewardedVideoAdFailed(new AdError());
            }
        });
    }

    public void show(Activity activity) {
        boolean shown;
        synchronized (READY) {
            shown = READY.remove(placementId);
        }
        ATAdInfo info = new ATAdInfo(placementId);
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (shown) {
                listener.onRewardedVideoAdPlayStart(info);
                listener.onRewardedVideoAdPlayEnd(info);
                listener.onReward(info);
                listener.onRewardedVideoAdClosed(info);
            } else {
                listener.onRewardedVideoAdPlayFailed(new AdError(), info);
            }
        });
    }
}
