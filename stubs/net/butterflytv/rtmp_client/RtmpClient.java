// Stand-in for rtmp-client's net.butterflytv.rtmp_client.RtmpClient (not served; it wraps native librtmp):
// plain, it connects nowhere and every read reports the end of the stream.
package net.butterflytv.rtmp_client;

import java.io.IOException;

public class RtmpClient {
    public void open(String url, boolean isPublishMode) throws RtmpIOException {
    }

    public int read(byte[] data, int offset, int size) throws RtmpIOException {
        return -1;
    }

    public void close() {
    }

    public static class RtmpIOException extends IOException {
        public RtmpIOException(String message) {
            super(message);
        }
    }
}
