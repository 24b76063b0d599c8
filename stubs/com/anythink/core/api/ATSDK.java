package com.anythink.core.api;

import android.content.Context;

import java.util.Map;

/**
 * Stand-in for the TopOn/AnyThink ad SDK entry point (not served). Plain: it accepts the set-up
 * calls the app makes and talks to no ad network; only the members the app calls.
 */
public class ATSDK {

    public static void setNetworkLogDebug(boolean debug) {
    }

    public static void integrationChecking(Context context) {
    }

    /**
     * Does nothing in this stub, whereas the real ATSDK.init starts the SDK with these keys.
     */
    public static void init(Context context, String appId, String appKey) {
    }

    public static void initCustomMap(Map<String, Object> customMap) {
    }
}
