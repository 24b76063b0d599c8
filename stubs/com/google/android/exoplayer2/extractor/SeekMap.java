// Stand-in for ExoPlayer's com.google.android.exoplayer2.extractor.SeekMap (ExoPlayer is not served).
package com.google.android.exoplayer2.extractor;

public interface SeekMap {
    boolean isSeekable();

    long getDurationUs();

    SeekPoints getSeekPoints(long timeUs);

    final class SeekPoints {
        public final SeekPoint first;
        public final SeekPoint second;

        public SeekPoints(SeekPoint point) {
            this(point, point);
        }

        /**
         * Accepts null points; ExoPlayer's constructor rejects them.
         */
        public SeekPoints(SeekPoint first, SeekPoint second) {
            this.first = first;
            this.second = second;
        }
    }
}
