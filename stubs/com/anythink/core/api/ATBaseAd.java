package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Set;

/**
 * Shared part of the stand-ins for TopOn/AnyThink's ad formats (not served). Plain: there is no ad
 * network and no content. load() makes an ad of the placement ready (an empty placement id fails),
 * isAdReady() reports it, show() uses it up; the format's listener hears of each step on the main
 * thread, as from the SDK.
 */
public abstract class ATBaseAd {

    private final Set<String> ready;
    private final String placementId;
    private final Handler main = new Handler(Looper.getMainLooper());

    protected ATBaseAd(Set<String> ready, String placementId) {
        this.ready = ready;
        this.placementId = placementId;
    }

    public boolean isAdReady() {
        synchronized (ready) {
            return ready.contains(placementId);
        }
    }

    public void load() {
        boolean loaded = placementId != null && !placementId.isEmpty();
        if (loaded) {
            synchronized (ready) {
                ready.add(placementId);
            }
        }
        main.post(() -> onLoad(loaded));
    }

    protected void showAd() {
        boolean shown;
        synchronized (ready) {
            shown = ready.remove(placementId);
        }
        ATAdInfo info = new ATAdInfo(placementId);
        main.post(() -> onShow(shown, info));
    }

    protected abstract void onLoad(boolean loaded);

    protected abstract void onShow(boolean shown, ATAdInfo info);
}
