package com.bytedance.pangle.plugin;

import androidx.annotation.NonNull;
import android.net.Uri;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * 获取透传对象CONTENT_URI
 */
public final class PluginProvider$Companion {
    private PluginProvider$Companion() {
    }

    public PluginProvider$Companion(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public final @NonNull Uri getCONTENT_URI() {
        return PluginProvider.CONTENT_URI;
    }

}
