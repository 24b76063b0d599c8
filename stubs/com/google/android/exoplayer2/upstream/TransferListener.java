// Stand-in for ExoPlayer's com.google.android.exoplayer2.upstream.TransferListener (ExoPlayer is not served),
// in the generic form unnamed.RtmpDataSource uses.
package com.google.android.exoplayer2.upstream;

public interface TransferListener<S> {
    void onTransferStart(S source, DataSpec dataSpec);

    void onBytesTransferred(S source, int bytesTransferred);

    void onTransferEnd(S source);
}
