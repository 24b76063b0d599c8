/*
 * Process-wide singleton holding the wall-clock time, in milliseconds, of the last markShown call;
 * the value is zero until the first call.
 */
package unnamed;

/** The ad state of this app session: when an ad was last shown. */
public final class AdSessionManager {

    public static final AdSessionManager INSTANCE = new AdSessionManager();

    private long lastShownAt;

    private AdSessionManager() {
    }

    public void markShown() {
        lastShownAt = System.currentTimeMillis();
    }
}
