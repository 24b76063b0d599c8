/*
 * Keeps the most recently tracked activity in a static WeakReference, so tracking never stops that
 * activity from being garbage-collected. Each call replaces the last one.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Remembers the activity an ad was last asked for from, without keeping it alive. */
public final class ActivityTracker {

    private static WeakReference<Activity> current;

    private ActivityTracker() {
    }

    public static void track(Activity activity) {
        current = new WeakReference<>(activity);
    }
}
