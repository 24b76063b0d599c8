/*
 * Shows a month calendar screen. onCreate binds the layout views into public fields, wires the two
 * arrow images to page the calendar, installs CustomMonthView and a DateSelectListener, then jumps
 * to the current date. When a date is selected, the listener fills the title, year-month, lunar,
 * holidays and festivals text views through the static accessors, using a LunarCalendar built from
 * that date. The fields stay null until onCreate assigns them, so no other method here may run
 * before it.
 */
package com.umeng.socialize.douyin;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.service.BActivity;

import com.bravadex.naqwtssuaf.R;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;

import java.nio.charset.StandardCharsets;
import java.util.Date;

import kotlin.collections.CollectionsKt;
import unnamed.WeekdayNames;
import unnamed.LunarCalendar;
import unnamed.CustomMonthView;

public final class DYCallbackActivity extends BActivity {

    /**
     * Assigned in onCreate; updateToday and both click handlers dereference it, so they need
     * onCreate to have run first.
     */
    public CalendarView calendarView;
    public TextView dayText;
    public TextView yearMonthText;
    public ImageView prevButton;
    public ImageView nextButton;
    public TextView titleText;

    public TextView monthDayText;
    public TextView lunarText;
    public TextView lunarDateText;
    public TextView holidayText;
    public TextView festivalText;

    public View headerView;
    public View footerView;

    public RecyclerView topRecycler;
    public RecyclerView bottomRecycler;

    // 供日期选择监听器读取视图
    public static final TextView accessLunarText(DYCallbackActivity activity) {
        return activity.lunarText;
    }

    public static final TextView accessFestivalText(DYCallbackActivity activity) {
        return activity.festivalText;
    }

    public static final TextView accessLunarDateText(DYCallbackActivity activity) {
        return activity.lunarDateText;
    }

    public static final TextView accessTitleText(DYCallbackActivity activity) {
        return activity.titleText;
    }

    public static final TextView accessYearMonthText(DYCallbackActivity activity) {
        return activity.yearMonthText;
    }

    public static final TextView accessHolidayText(DYCallbackActivity activity) {
        return activity.holidayText;
    }

    // 用循环使用的密钥逐字节异或，原地修改 data
    public static byte[] xorWithKey(byte[] data, byte[] key) {
        // Each data byte is XORed with the key byte at index k, and k wraps to 0 at keyLength.
        // Example: with 5 data bytes and a 3-byte key, the key indices used are 0, 1, 2, 0, 1. An
        // empty key with non-empty data reaches key[0] and throws ArrayIndexOutOfBoundsException.
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        // The two class-name lengths cancel, so the bound is just length and the loop runs once
        // per data byte.
        while (i < DYCallbackActivity.class.getName().length() + length - DYCallbackActivity.class.getName().length()) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }

    /**
     * Turns the XORed bytes into UTF-8 text; because xorWithKey works in place, the caller's data
     * array is changed too.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorWithKey(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    public final void updateToday() {
        java.util.Calendar today = java.util.Calendar.getInstance();
        int year = today.get(java.util.Calendar.YEAR);
        // Calendar.MONTH is zero-based, so adding 1 gives 1 to 12; March reads as 2 and becomes 3.
        int month = today.get(java.util.Calendar.MONTH) + 1;
        int day = today.get(java.util.Calendar.DAY_OF_MONTH);

        calendarView.scrollToCalendar(year, month, day);
        dayText.setText(String.valueOf(day));
        // Month and day are joined with empty strings between them, so month 3 and day 7 show as
        // "37".
        monthDayText.setText(month + "" + day + "");
    }

    /**
     * The view argument is unused; the lambda in onCreate only passes it through.
     */
    public static final void onPrevClick(final DYCallbackActivity activity, final View view) {
        activity.calendarView.scrollToPre();
    }

    public static final void onNextClick(final DYCallbackActivity activity, final View view) {
        activity.calendarView.scrollToNext();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById call, or each lookup finds no view.
        setContentView(R.layout.activity_dy_callback);


        // 找到视图并赋值
        topRecycler = findViewById(R.id.topRecycler);

        bottomRecycler = findViewById(R.id.bottomRecycler);
        
        prevButton = findViewById(R.id.prevButton);
        
        nextButton = findViewById(R.id.nextButton);
        
        titleText = findViewById(R.id.titleText);
        
        monthDayText = findViewById(R.id.monthDayText);
        
        lunarText = findViewById(R.id.lunarText);
        
        lunarDateText = findViewById(R.id.lunarDateText);
        
        holidayText = findViewById(R.id.holidayText);
        
        festivalText = findViewById(R.id.festivalText);
        
        headerView = findViewById(R.id.headerView);
        
        footerView = findViewById(R.id.footerView);

        // 绑定点击事件
        prevButton.setOnClickListener(v -> onPrevClick(this, v));
        
        // The lambdas read calendarView only when a click happens, so assigning it further down
        // still works.
        nextButton.setOnClickListener(v -> onNextClick(this, v));

        // 初始化日历
        calendarView = findViewById(R.id.calendarView);

        dayText = findViewById(R.id.dayText);

        yearMonthText = findViewById(R.id.yearMonthText);

        // Set before the listener and before updateToday, so the first scroll is drawn with this
        // month view.
        calendarView.setMonthView(CustomMonthView.class);
        calendarView.setOnCalendarSelectListener(new DateSelectListener(this));

        // Runs last because it uses calendarView, dayText and monthDayText, which are all assigned
        // above.
        updateToday();
    }

    /**
     * Holds the activity and writes into its views through the static accessors.
     */
    public static final class DateSelectListener implements CalendarView.OnCalendarSelectListener {

        public final DYCallbackActivity activity;

        public DateSelectListener(DYCallbackActivity activity) {
            this.activity = activity;
        }

        /**
         * Same as the outer decodeString: XORs data in place and returns it as UTF-8 text.
         */
        public static String decodeString(byte[] data, byte[] key) {
            byte[] decoded = xorWithKey(data, key);
            return new String(decoded, StandardCharsets.UTF_8);
        }

        // 用循环使用的密钥逐字节异或，原地修改 data
        public static byte[] xorWithKey(byte[] data, byte[] key) {
            int length = data.length;
            int keyLength = key.length;
            int i = 0;
            int k = 0;
            // The class-name lengths cancel here as well, leaving data.length as the bound.
            while (i < DateSelectListener.class.getName().length() + length
                    - DateSelectListener.class.getName().length()) {
                if (k >= keyLength) {
                    k = 0;
                }
                data[i] ^= key[k];
                i++;
                k++;
            }
            return data;
        }

        /**
         * Out-of-range dates are ignored, so the text views keep the last selected date.
         */
        @Override
        public void onCalendarOutOfRange(@Nullable final Calendar calendar) {
        }

        @Override
        public void onCalendarSelect(@NonNull final Calendar calendar, final boolean isClick) {
            int year = calendar.getYear();
            int month = calendar.getMonth();
            int day = calendar.getDay();

            // Year, month and day are joined without separators; for example, month 12 and day 5
            // end in "125". The text from WeekdayNames.getWeekName for the same millis follows the
            // decoded text.
            DYCallbackActivity.accessTitleText(activity).setText(year + "" + month + "" + day + decodeString(new byte[]{}, new byte[]{}) + WeekdayNames.getWeekName(calendar.getTimeInMillis()));
            DYCallbackActivity.accessYearMonthText(activity).setText(year + "" + month + "");

            // One LunarCalendar is built from the selected millis, and the next three views all
            // read from it.
            LunarCalendar lunarCalendar = LunarCalendar.fromDate(new Date(calendar.getTimeInMillis()));

            DYCallbackActivity.accessLunarText(activity).setText(decodeString(new byte[]{}, new byte[]{}) + lunarCalendar.getLunarMonth() + "" + lunarCalendar.getLunarDay());

            DYCallbackActivity.accessLunarDateText(activity).setText(lunarCalendar.getYearGanZhi() + "(" + lunarCalendar.getZodiac() + decodeString(new byte[]{}, new byte[]{}) + lunarCalendar.getLunarMonth() + "" + lunarCalendar.getLunarDay());

            // A limit of -1 turns off truncation, so "..." is never added; prefix and postfix are
            // empty, the null transform uses each item as it is, and an empty holiday list gives
            // empty text.
            DYCallbackActivity.accessHolidayText(activity).setText(CollectionsKt.joinToString(lunarCalendar.getHolidays(), decodeString(new byte[]{}, new byte[]{}), "", "", -1, "...", null));

            // Joins the festivals with the same arguments and rules as the holidays above.
            DYCallbackActivity.accessFestivalText(activity).setText(CollectionsKt.joinToString(lunarCalendar.getFestivals(), decodeString(new byte[]{}, new byte[]{}), "", "", -1, "...", null));
        }
    }
}
