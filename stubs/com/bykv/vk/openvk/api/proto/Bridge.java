package com.bykv.vk.openvk.api.proto;

/**
 * Stand-in for Pangle's (GroMore) internal Bridge (not served): one call, a numeric method id with
 * its arguments and the wanted result type; only the member the app's mediation class calls.
 */
public interface Bridge {

    <T> T call(int id, ValueSet args, Class<T> type);
}
