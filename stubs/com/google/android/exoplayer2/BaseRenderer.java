// Stand-in for ExoPlayer's com.google.android.exoplayer2.BaseRenderer (ExoPlayer is not served): plain, only the
// members unnamed.MetadataRenderer uses; no media is ever read.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.drm.DrmInitData;

public abstract class BaseRenderer {
    public final int trackType;
    public int index;

    public BaseRenderer(int trackType) {
        this.trackType = trackType;
    }

    /**
     * This stub refuses any non-null DRM data, whereas ExoPlayer's version also accepts it when
     * the session manager can acquire a session for it.
     */
    public static boolean supportsFormatDrm(Object drmSessionManager, DrmInitData drmInitData) {
        return drmInitData == null;
    }

    public final int getIndex() {
        return index;
    }

    /** Nothing to read here: -3, nothing read. */
    public final int readSource(FormatHolder formatHolder, DecoderInputBuffer buffer, boolean formatRequired) {
        return -3;
    }

    public abstract int supportsFormat(Format format) throws ExoPlaybackException;

    public abstract boolean isEnded();

    public abstract boolean isReady();

    public abstract void render(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException;

    public void onStreamChanged(Format[] formats, long offsetUs) throws ExoPlaybackException {
    }

    public void onPositionReset(long positionUs, boolean joining) throws ExoPlaybackException {
    }

    public void onDisabled() {
    }
}
