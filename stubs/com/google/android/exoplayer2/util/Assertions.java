// Stand-in for ExoPlayer's com.google.android.exoplayer2.util.Assertions (ExoPlayer is not served).
package com.google.android.exoplayer2.util;

public final class Assertions {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
