/*
 * One-method contract: fetch a URL and return a Response, or fail with IOException.
 */
package unnamed;

import java.io.IOException;

/** Fetches a URL (what HttpConnector implements; Lottie 3.4 has no public fetcher interface). */
public interface Fetcher {
    Response fetch(String url) throws IOException;
}
