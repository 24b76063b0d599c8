// Stand-in for ExoPlayer's com.google.android.exoplayer2.upstream.DataSpec (ExoPlayer is not served).
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

public final class DataSpec {
    public final Uri uri;

    public DataSpec(Uri uri) {
        this.uri = uri;
    }
}
