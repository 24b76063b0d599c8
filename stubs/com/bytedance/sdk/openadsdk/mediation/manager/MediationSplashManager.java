package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.List;

/** Stand-in for Pangle's (GroMore) splash mediation manager interface (not served). */
public interface MediationSplashManager {

    void destroy();

    List<MediationAdLoadInfo> getAdLoadInfo();

    MediationAdEcpmInfo getBestEcpm();

    List<MediationAdEcpmInfo> getCacheList();

    List<MediationAdEcpmInfo> getMultiBiddingEcpm();

    MediationAdEcpmInfo getShowEcpm();

    boolean isReady();
}
