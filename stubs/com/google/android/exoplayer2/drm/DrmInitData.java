// Stand-in for ExoPlayer's com.google.android.exoplayer2.drm.DrmInitData (ExoPlayer is not served).
package com.google.android.exoplayer2.drm;

public final class DrmInitData {
}
