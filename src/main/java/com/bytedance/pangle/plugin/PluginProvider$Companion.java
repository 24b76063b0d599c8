package com.bytedance.pangle.plugin;

import android.net.Uri;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.NonNull2;

/**
 * 获取透传对象CONTENT_URI
 */
public final class PluginProvider$Companion {
    private PluginProvider$Companion() {
    }

    public PluginProvider$Companion(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public final @NonNull2 Uri getCONTENT_URI() {
        return PluginProvider.CONTENT_URI;
    }

}
