package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATBaseAd;
import com.anythink.core.api.AdError;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for TopOn/AnyThink's interstitial ad (not served); plain, see ATBaseAd. */
public class ATInterstitial extends ATBaseAd {

    private static final Set<String> READY = new HashSet<>();

    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        super(READY, placementId);
    }

    public void setAdListener(ATInterstitialListener listener) {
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
            listener.onInterstitialAdLoaded();
        } else {
            listener.onInterstitialAdLoadFail(new AdError());
        }
    }

    @Override
    protected void onShow(boolean shown, ATAdInfo info) {
        if (listener == null) {
            return;
        }
        // On a shown ad this stub fires onInterstitialAdShow and onInterstitialAdClose back to
        // back, whereas the real SDK sends close only when the user dismisses the ad.
        if (shown) {
            listener.onInterstitialAdShow(info);
            listener.onInterstitialAdClose(info);
        } else {
            listener.onInterstitialAdVideoError(new AdError());
        }
    }
}
