package com.bykv.vk.openvk.api.proto;

/** Stand-in for Pangle's (GroMore) internal argument set handed to a Bridge (not served). */
public interface ValueSet {
}
