package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for TopOn/AnyThink's interstitial ad (not served). Plain: there is no ad network and no
 * ad content. load() makes an ad of the placement ready (an empty placement id fails), isAdReady()
 * reports it, show() uses it up; the listener hears of each step on the main thread, as from the SDK.
 */
public class ATInterstitial {

    private static final Set<String> READY = new HashSet<>();

    private final String placementId;
    private final Handler main = new Handler(Looper.getMainLooper());
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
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
                listener.onInterstitialAdLoaded();
            } else {
                listener.onInterstitialAdLoadFail(new AdError());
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
                listener.onInterstitialAdShow(info);
                listener.onInterstitialAdClose(info);
            } else {
                listener.onInterstitialAdVideoError(new AdError());
            }
        });
    }
}
