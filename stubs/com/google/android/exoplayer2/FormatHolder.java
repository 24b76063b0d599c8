// Stand-in for ExoPlayer's com.google.android.exoplayer2.FormatHolder (ExoPlayer is not served).
package com.google.android.exoplayer2;

public final class FormatHolder {
    public Format format;
}
