/*
 * Counts, keyed by activity class name, in memory only, so counts start over with the process.
 */
package unnamed;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Counts, per screen, the ads shown over it in this app session. */
public final class PageCountCache {

    public static final PageCountCache INSTANCE = new PageCountCache();

    private final Map<String, Integer> counts = new HashMap<>();

    private PageCountCache() {
    }

    public synchronized void incrementCount(Activity activity) {
        // Keyed by class name, so every instance of one activity class shares a single count.
        String page = activity.getClass().getName();
        Integer count = counts.get(page);
        // The first call for a page stores 1.
        counts.put(page, count == null ? 1 : count + 1);
    }
}
