// Stand-in for ExoPlayer's com.google.android.exoplayer2.extractor.MpegAudioHeader (ExoPlayer is not served):
// the fields unnamed.VbriSeeker reads.
package com.google.android.exoplayer2.extractor;

public final class MpegAudioHeader {
    public int sampleRate;
    public int dataOffset;
}
