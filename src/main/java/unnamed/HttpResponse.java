/*
 * Wraps an open HttpURLConnection as a Response; the holder reads it and must disconnect it.
 */
package unnamed;

import java.net.HttpURLConnection;

/** The {@link Response} of HttpConnector: the open connection. */
public class HttpResponse implements Response {
    public final HttpURLConnection connection;

    public HttpResponse(HttpURLConnection connection) {
        this.connection = connection;
    }
}
