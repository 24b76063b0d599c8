// Stand-in for ExoPlayer's com.google.android.exoplayer2.metadata.Metadata (ExoPlayer is not served).
package com.google.android.exoplayer2.metadata;

public final class Metadata {
}
