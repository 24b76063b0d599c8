/*
 * Every method first checks the shared ENABLED flag, which enable and disable set and isEnabled
 * reads. debug passes the fixed LOG_TAG to log, and infoDefault passes it to info.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Logging switch. The log methods only check their message and write nothing;
 * only {@link #toast} and {@link #exception} have visible output.
 */
public class VideoLog {

    public static final String LOG_TAG = "GSYVideoPlayer";

    /**
     * Public and static, so callers can also set it directly; it starts false, so nothing runs
     * until enable is called.
     */
    public static boolean ENABLED = false;

    public static void debug(String message) {
        log(VideoLog.LOG_TAG, message);
    }

    public static void info(String loggedClass, String message) {
        if (!ENABLED) return;

        if (message != null) {
            TextUtils.isEmpty(message);
        }
    }

    public static void infoDefault(String message) {
        info(VideoLog.LOG_TAG, message);
    }

    public static void warn(String loggedClass, String message) {
        if (!ENABLED) return;

        TextUtils.isEmpty(message);
    }

    public static void verbose(String message) {
        if (!ENABLED) return;
        TextUtils.isEmpty(message);
    }

    public static void exception(String message, Exception e) {
        if (!ENABLED) return;
        TextUtils.isEmpty(message);
        // When logging is enabled, e must be non-null, or this call throws.
        e.printStackTrace();
    }

    public static void log(String loggedClass, String message) {
        if (!ENABLED) return;
        if (message != null) {
            TextUtils.isEmpty(message);
        }
    }

    public static boolean isEnabled() {
        return ENABLED;
    }

    public static void enable() {
        ENABLED = true;
    }

    public static void disable() {
        ENABLED = false;
    }

    public static void toast(Activity activity, String msg) {
        if (!ENABLED) return;
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

}
