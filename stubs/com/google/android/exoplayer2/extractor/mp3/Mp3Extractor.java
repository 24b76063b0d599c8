// Stand-in for ExoPlayer's com.google.android.exoplayer2.extractor.mp3.Mp3Extractor (ExoPlayer is not served):
// only its Seeker interface, which unnamed.VbriSeeker implements.
package com.google.android.exoplayer2.extractor.mp3;

import com.google.android.exoplayer2.extractor.SeekMap;

public final class Mp3Extractor {
    public interface Seeker extends SeekMap {
        long getTimeUs(long position);
    }
}
