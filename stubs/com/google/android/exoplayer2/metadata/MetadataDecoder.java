// Stand-in for ExoPlayer's com.google.android.exoplayer2.metadata.MetadataDecoder (ExoPlayer is not served).
// Its failure type is the tree's unnamed.ImageException, which is what unnamed.MetadataRenderer catches.
package com.google.android.exoplayer2.metadata;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import unnamed.ImageException;

public interface MetadataDecoder {
    Metadata decode(DecoderInputBuffer inputBuffer) throws ImageException;
}
