// Stand-in for ExoPlayer's com.google.android.exoplayer2.ExoPlaybackException (ExoPlayer is not served).
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    public final int rendererIndex;

    public ExoPlaybackException(Throwable cause, int rendererIndex) {
        super(cause);
        this.rendererIndex = rendererIndex;
    }

    /**
     * Stores no error type; ExoPlayer's sets TYPE_RENDERER.
     */
    public static ExoPlaybackException createForRenderer(Exception cause, int rendererIndex) {
        return new ExoPlaybackException(cause, rendererIndex);
    }
}
