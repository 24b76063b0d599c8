/*
 * Writes each event to logcat under one fixed tag.
 */
package unnamed;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;

/** The app's event log (ad steps and one-time events). No analytics service is in the tree: it logs. */
public final class EventTracker {

    private static final String TAG = "EventTracker";

    private EventTracker() {
    }

    /**
     * info is not read; the line is event, detail and placement id joined by spaces.
     */
    public static void logEvent(ATAdInfo info, String placementId, String event, String detail) {
        Log.d(TAG, event + " " + detail + " " + placementId);
    }

    public static void track(String event) {
        Log.d(TAG, event);
    }
}
