package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for haibin CalendarView's MonthView (com.haibin:calendarview, not served): lays out the shown month
 * as weeks of 7 cells (Sunday first), lets the subclass draw each cell, and selects the tapped day.
 */
public abstract class MonthView extends View {
    CalendarView calendarView;
    protected final List<Calendar> mItems = new ArrayList<>();
    protected int mItemWidth;
    protected int mItemHeight;
    private Calendar selected;

    public MonthView(Context context) {
        super(context);
        mItemHeight = (int) (52 * context.getResources().getDisplayMetrics().density);
    }

    void setup(int year, int month, Calendar selected) {
        this.selected = selected;
        mItems.clear();
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.clear();
        day.set(year, month - 1, 1);
        int lead = day.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        int rows = (lead + day.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7;
        day.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        for (int i = 0; i < rows * 7; i++) {
            Calendar cell = new Calendar(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1,
                    day.get(java.util.Calendar.DAY_OF_MONTH));
            cell.currentMonth = cell.getMonth() == month;
            mItems.add(cell);
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        mItemWidth = width / 7;
        setMeasuredDimension(width, mItemHeight * (mItems.size() / 7));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < mItems.size(); i++) {
            Calendar cell = mItems.get(i);
            int x = (i % 7) * mItemWidth;
            int y = (i / 7) * mItemHeight;
            // hasScheme is always false and no scheme step is ever called, since this stub keeps
            // no schemes, whereas the library marks scheme days and draws them through
            // onDrawScheme.
            boolean isSelected = cell.equals(selected) && onDrawSelected(canvas, cell, x, y, false);
            onDrawText(canvas, cell, x, y, false, isSelected);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0) {
            int index = (int) (event.getY() / mItemHeight) * 7 + Math.min(6, (int) (event.getX() / mItemWidth));
            if (index >= 0 && index < mItems.size()) {
                calendarView.select(mItems.get(index), true);
            }
            performClick();
        }
        return true;
    }

    /** Draws the selection mark of a cell whose top left is (x, y); returns false to draw the cell unselected. */
    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme);

    /** Draws the day's texts in the cell whose top left is (x, y). */
    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme,
            boolean isSelected);
}
