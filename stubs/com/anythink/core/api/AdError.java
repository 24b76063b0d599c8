package com.anythink.core.api;

/** Stand-in for TopOn/AnyThink's AdError (not served); the app reads none of its members. */
public class AdError {
}
