/*
 * Draws each day cell of a month view. onDrawSelected paints a red disc behind the selected day,
 * and onDrawText writes the day number with the lunar day name beneath it, choosing colors by
 * month, today and selection.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Canvas;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

import java.util.Date;

/** The calendar's day cells: the day number over its lunar day name; today in red, the selected day on a red disc. */
public class CustomMonthView extends MonthView {
    private static final int ACCENT = 0xFFE53935;
    private final Paint dayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint lunarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomMonthView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        dayPaint.setTextAlign(Paint.Align.CENTER);
        // Text sizes are in dp, 16 and 10 times density, so the text keeps its physical size
        // across screen densities.
        dayPaint.setTextSize(16 * density);
        lunarPaint.setTextAlign(Paint.Align.CENTER);
        lunarPaint.setTextSize(10 * density);
        selectedPaint.setColor(ACCENT);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // The radius is 0.45 of the shorter side, so the disc fits inside the cell with a small
        // margin.
        canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.45f, selectedPaint);
        return true;
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int color = !calendar.isCurrentMonth() ? Color.LTGRAY : calendar.isCurrentDay() ? ACCENT : Color.DKGRAY;
        // Selected text is white to show on the disc; otherwise days of other months are light
        // gray, today is red and the rest are dark gray.
        dayPaint.setColor(isSelected ? Color.WHITE : color);
        lunarPaint.setColor(isSelected ? Color.WHITE : Color.GRAY);
        float centerX = x + mItemWidth / 2f;
        // Baselines sit at half and at 0.8 of the cell height: in a 100 px cell starting at y 0,
        // the day sits at 50 and the lunar name at 80.
        canvas.drawText(String.valueOf(calendar.getDay()), centerX, y + mItemHeight * 0.5f, dayPaint);
        String lunarDay = LunarCalendar.fromDate(new Date(calendar.getTimeInMillis())).getDayName();
        canvas.drawText(lunarDay, centerX, y + mItemHeight * 0.8f, lunarPaint);
    }
}
