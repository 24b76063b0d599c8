/*
 * Keeps one int in a private SharedPreferences file and raises it by one per call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.bravadex.naqwtssuaf.init.App;

/** Counts the ads shown, kept across app starts. */
public final class PersistentCounter {

    public static final PersistentCounter INSTANCE = new PersistentCounter();

    private static final String PREFS = "ad_counter";
    private static final String KEY_SHOWN = "shown";

    private PersistentCounter() {
    }

    public void incrementCounter() {
        // App.appContext must be set before the first call.
        SharedPreferences prefs = App.appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // Starts from 0 when absent; apply updates the in-memory value at once and writes to disk
        // in the background.
        prefs.edit().putInt(KEY_SHOWN, prefs.getInt(KEY_SHOWN, 0) + 1).apply();
    }
}
