package com.haibin.calendarview;

import java.io.Serializable;

/**
 * Stands in for haibin CalendarView's Calendar (com.haibin:calendarview, not served): one day of the month grid.
 */
public class Calendar implements Serializable {
    private final int year;
    private final int month;
    private final int day;
    boolean currentMonth = true;

    public Calendar(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** Whether the day belongs to the month the page shows (not a leading or trailing day). */
    public boolean isCurrentMonth() {
        return currentMonth;
    }

    /**
     * This stub reads the device clock at each call, whereas in the library isCurrentDay is a flag
     * set when the month is laid out.
     */
    public boolean isCurrentDay() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return now.get(java.util.Calendar.YEAR) == year && now.get(java.util.Calendar.MONTH) + 1 == month
                && now.get(java.util.Calendar.DAY_OF_MONTH) == day;
    }

    /** Local midnight of the day. */
    public long getTimeInMillis() {
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Calendar && ((Calendar) o).year == year && ((Calendar) o).month == month
                && ((Calendar) o).day == day;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 31 + day;
    }
}
