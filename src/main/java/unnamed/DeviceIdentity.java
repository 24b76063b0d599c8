/*
 * Reads one string from a private SharedPreferences file; only a getter is shown, so whatever else
 * writes that key decides the value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The device id the app's server issues, as last cached on the device. Nothing in the tree fetches
 * it, so until something stores one it is empty.
 */
public final class DeviceIdentity {

    private static final String PREFS = "device_identity";
    private static final String KEY_REMOTE = "remote_value";

    private final SharedPreferences prefs;

    public DeviceIdentity(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public String getCachedRemoteValue() {
        // The empty default comes back whenever the key was never stored.
        return prefs.getString(KEY_REMOTE, "");
    }
}
