package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATBaseAd;
import com.anythink.core.api.AdError;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for TopOn/AnyThink's rewarded video ad (not served); plain, see ATBaseAd. */
public class ATRewardVideoAd extends ATBaseAd {

    private static final Set<String> READY = new HashSet<>();

    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        super(READY, placementId);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        showAd();
    }

    @Override
    protected void onLoad(boolean loaded) {
        if (listener == null) {
            return;
        }
        if (loaded) {
            listener.onRewardedVideoAdLoaded();
        } else {
            listener.onRewardedVideoAdFailed(new AdError());
        }
    }

    @Override
    protected void onShow(boolean shown, ATAdInfo info) {
        if (listener == null) {
            return;
        }
        // This stub fires all four callbacks at once, whereas the real SDK spreads them over
        // playback, the reward and the user's closing of the ad.
        if (shown) {
            listener.onRewardedVideoAdPlayStart(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onReward(info);
            listener.onRewardedVideoAdClosed(info);
        } else {
            listener.onRewardedVideoAdPlayFailed(new AdError(), info);
        }
    }
}
