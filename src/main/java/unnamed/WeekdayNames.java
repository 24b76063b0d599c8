/*
 * Finds the weekday name of a millisecond timestamp, using the default time zone and locale
 * calendar.
 */
package unnamed;

import java.util.Calendar;

/** The weekday name of a time. */
public final class WeekdayNames {
    private static final String[] WEEK_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private WeekdayNames() {
    }

    public static String getWeekName(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so subtracting SUNDAY gives an index
        // from 0 to 6; Monday (2) gives index 1.
        return WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY];
    }
}
