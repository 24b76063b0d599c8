package com.anythink.core.api;

/** Stand-in for TopOn/AnyThink's ATAdInfo (not served): the placement an ad event belongs to. */
public class ATAdInfo {

    private final String placementId;

    public ATAdInfo(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
