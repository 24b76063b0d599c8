package unnamed;

import java.util.Calendar;

/** The weekday name of a time. */
public final class DateUtils2 {
    private static final String[] WEEK_NAMES = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private DateUtils2() {
    }

    public static String getWeekName(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return WEEK_NAMES[calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY];
    }

    public static String formatTime(long timeMillis) {
        return getWeekName(timeMillis);
    }
}
