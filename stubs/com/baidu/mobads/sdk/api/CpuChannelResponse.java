package com.baidu.mobads.sdk.api;

/** Stand-in for the Baidu mobads content SDK's channel entry (id and name), which is not served. */
public class CpuChannelResponse {

    private final int channelId;
    private final String channelName;

    public CpuChannelResponse(int channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }

    public int getChannelId() {
        return channelId;
    }

    public String getChannelName() {
        return channelName;
    }
}
