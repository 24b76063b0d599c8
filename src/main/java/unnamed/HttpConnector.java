/*
 * Fetcher that opens an HttpURLConnection to the URL, sends a GET and returns the connected
 * connection wrapped in HttpResponse; a malformed URL or failed connection surfaces as
 * IOException.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpConnector implements Fetcher {
	 @NonNull
	 @Override
	 public Response fetch(@NonNull String url) throws IOException {
		  URL location = new URL(url);
		  HttpURLConnection conn = (HttpURLConnection) location.openConnection();
		  conn.setRequestMethod("GET");
		  conn.connect();
		  return new HttpResponse(conn);
	 }
}
