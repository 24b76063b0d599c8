// Stand-in for ExoPlayer's com.google.android.exoplayer2.metadata.MetadataOutput (ExoPlayer is not served).
package com.google.android.exoplayer2.metadata;

public interface MetadataOutput {
    void onMetadata(Metadata metadata);
}
