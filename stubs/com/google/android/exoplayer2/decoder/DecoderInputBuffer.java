// Stand-in for ExoPlayer's com.google.android.exoplayer2.decoder.DecoderInputBuffer (ExoPlayer is not served):
// the members unnamed.MetadataRenderer uses.
package com.google.android.exoplayer2.decoder;

public class DecoderInputBuffer {
    public long timeUs;
    public long subsampleOffsetUs;
    public boolean endOfStream;
    public boolean decodeOnly;

    public void clear() {
        timeUs = 0;
        endOfStream = false;
        decodeOnly = false;
    }

    public boolean isEndOfStream() {
        return endOfStream;
    }

    public boolean isDecodeOnly() {
        return decodeOnly;
    }

    /**
     * Empty in this stub, whereas ExoPlayer's flip() readies the data buffer for reading.
     */
    public void flip() {
    }
}
