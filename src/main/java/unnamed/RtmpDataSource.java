/*
 * Adapts RtmpClient to ExoPlayer's DataSource contract. open creates a client, connects to the
 * spec's URI, stores that URI and reports the transfer start. read passes through to the client
 * and reports each chunk. close reports the end once and releases the client, so open must come
 * before read.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.io.IOException;

import net.butterflytv.rtmp_client.RtmpClient;

public final class RtmpDataSource implements DataSource {

    static {
        ExoPlayerLibraryInfo.registerModule("");
    }

    @Nullable
    public final TransferListener<? super RtmpDataSource> listener;

    public RtmpClient client;

    public Uri uri;

    public RtmpDataSource() {
        this(null);
    }

    public RtmpDataSource(@Nullable TransferListener<? super RtmpDataSource> listener) {
        this.listener = listener;
    }

    @Override
    public long open(DataSpec dataSpec) throws RtmpClient.RtmpIOException {
        client = new RtmpClient();
        String url = dataSpec.uri.toString();
        client.open(url, false);
        uri = dataSpec.uri;
        if (listener != null) {
            listener.onTransferStart(this, dataSpec);
        }
        // Returns -1 because the stream length is not known in advance.
        return -1L;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        int bytesRead = client.read(buffer, offset, readLength);
        // End of stream is passed straight to the caller, and the listener is not told about it.
        if (bytesRead == -1) {
            return -1;
        }
        if (listener != null) {
            listener.onBytesTransferred(this, bytesRead);
        }
        return bytesRead;
    }

    @Override
    public void close() {
        // Clearing uri makes a second close a no-op for the listener. If open threw before uri was
        // set, no end event is sent, but the client is still closed below.
        if (uri != null) {
            uri = null;
            if (listener != null) {
                listener.onTransferEnd(this);
            }
        }
        if (client != null) {
            client.close();
            client = null;
        }
    }
}
