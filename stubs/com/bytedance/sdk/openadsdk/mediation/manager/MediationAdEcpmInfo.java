package com.bytedance.sdk.openadsdk.mediation.manager;

/** Stand-in for Pangle's (GroMore) eCPM info of a mediated ad (not served); no member is called. */
public interface MediationAdEcpmInfo {
}
