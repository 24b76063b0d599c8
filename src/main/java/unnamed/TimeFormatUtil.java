/*
 * Formats epoch milliseconds as year-month-day and 24-hour time for a note's row.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats a note's time (epoch milliseconds) for its row in the note list. */
public final class TimeFormatUtil {
    private TimeFormatUtil() {
    }

    public static String formatTime(long time) {
        // A new SimpleDateFormat each call, since that class is not thread-safe; the default
        // locale and time zone apply.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(time));
    }
}
