package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Baidu mobads content SDK's view of one channel's content feed, which is not
 * served. Plain: an empty frame, since there is no content service to fill it.
 */
public class CpuAdView extends FrameLayout {

    public CpuAdView(Context context, String appsid, int channelId) {
        super(context);
    }
}
