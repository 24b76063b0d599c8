package com.bytedance.sdk.openadsdk.mediation.manager;

/** Stand-in for Pangle's (GroMore) load info of a mediated ad (not served); no member is called. */
public interface MediationAdLoadInfo {
}
