package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.List;

/**
 * Stand-in for the Baidu mobads content SDK's channel list loader, which is not served. Plain: it
 * answers through the listener on the main thread, refuses empty ids as the SDK does, and has no
 * content service to reach, so every request ends in onChannelListError.
 */
public class CpuChannelListManager {

    public interface CpuChannelListListener {
        void onChannelListLoaded(List<CpuChannelResponse> list);

        void onChannelListError(String message, int code);
    }

    private final CpuChannelListListener listener;

    public CpuChannelListManager(Context context, CpuChannelListListener listener) {
        this.listener = listener;
    }

    public void loadChannelList(String appsid, String subChannelId) {
        String message = TextUtils.isEmpty(appsid) || TextUtils.isEmpty(subChannelId)
                ? "appsid or subChannelId is empty" : "content service not available";
        new Handler(Looper.getMainLooper()).post(() -> listener.onChannelListError(message, -1));
    }
}
