// Stand-in for ExoPlayer's com.google.android.exoplayer2.Format (ExoPlayer is not served): the fields
// unnamed.MetadataRenderer reads.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.drm.DrmInitData;

public final class Format {
    public final DrmInitData drmInitData;
    public final long subsampleOffsetUs;

    public Format(DrmInitData drmInitData, long subsampleOffsetUs) {
        this.drmInitData = drmInitData;
        this.subsampleOffsetUs = subsampleOffsetUs;
    }
}
