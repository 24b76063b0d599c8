package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stands in for haibin CalendarView (com.haibin:calendarview, not served): shows one month page drawn by the
 * MonthView class given to setMonthView, pages months, scrolls to a date and reports the selected day.
 */
public class CalendarView extends FrameLayout {
    private static final int MIN_YEAR = 1900;
    private static final int MAX_YEAR = 2099;

    /**
     * This stub holds a single page, so the user cannot swipe between months as in the library;
     * months change only through scrollToNext, scrollToPre, scrollToCalendar or a tap on a leading
     * or trailing day.
     */
    private MonthView monthView;
    private OnCalendarSelectListener listener;
    private int curYear;
    private int curMonth;
    private Calendar selected;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
    }

    public void setMonthView(Class<?> cls) {
        try {
            monthView = (MonthView) cls.getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(cls + " needs a public (Context) constructor", e);
        }
        monthView.calendarView = this;
        removeAllViews();
        addView(monthView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        monthView.setup(curYear, curMonth, selected);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    public void scrollToCalendar(int year, int month, int day) {
        select(new Calendar(year, month, day), false);
    }

    /** Shows the next month, its first day selected. */
    public void scrollToNext() {
        page(1);
    }

    /** Shows the previous month, its first day selected. */
    public void scrollToPre() {
        page(-1);
    }

    private void page(int delta) {
        int index = curYear * 12 + curMonth - 1 + delta;
        select(new Calendar(index / 12, index % 12 + 1, 1), false);
    }

    void select(Calendar calendar, boolean isClick) {
        if (calendar.getYear() < MIN_YEAR || calendar.getYear() > MAX_YEAR) {
            if (listener != null) {
                listener.onCalendarOutOfRange(calendar);
            }
            return;
        }
        selected = calendar;
        curYear = calendar.getYear();
        curMonth = calendar.getMonth();
        if (monthView != null) {
            monthView.setup(curYear, curMonth, selected);
        }
        if (listener != null) {
            listener.onCalendarSelect(calendar, isClick);
        }
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
