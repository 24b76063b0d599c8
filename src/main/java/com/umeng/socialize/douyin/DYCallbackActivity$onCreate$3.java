package com.umeng.socialize.douyin;

import kotlin.collections.CollectionsKt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.haibin.calendarview.CalendarView;

import java.nio.charset.StandardCharsets;
import java.util.Date;

import com.haibin.calendarview.Calendar;
import unnamed.WeekdayNames;
import unnamed.LunarCalendar;

public final class DYCallbackActivity$onCreate$3 implements CalendarView.OnCalendarSelectListener {

    public final DYCallbackActivity activity;

    public DYCallbackActivity$onCreate$3(DYCallbackActivity activity) {
        this.activity = activity;
    }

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
        while (i < DYCallbackActivity$onCreate$3.class.getName().length() + length
                - DYCallbackActivity$onCreate$3.class.getName().length()) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }

    @Override
    public void onCalendarOutOfRange(@Nullable final Calendar calendar) {
    }

    @Override
    public void onCalendarSelect(@NonNull final Calendar calendar, final boolean isClick) {
        int year = calendar.getYear();
        int month = calendar.getMonth();
        int day = calendar.getDay();

        DYCallbackActivity.accessTitleText(activity).setText(year + "" + month + "" + day + decodeString(new byte[]{}, new byte[]{}) + WeekdayNames.getWeekName(calendar.getTimeInMillis()));
        DYCallbackActivity.accessYearMonthText(activity).setText(year + "" + month + "");

        LunarCalendar lunarCalendar = LunarCalendar.fromDate(new Date(calendar.getTimeInMillis()));

        DYCallbackActivity.accessLunarText(activity).setText(decodeString(new byte[]{}, new byte[]{}) + lunarCalendar.getLunarMonth() + "" + lunarCalendar.getLunarDay());

        DYCallbackActivity.accessLunarDateText(activity).setText(lunarCalendar.getYearGanZhi() + "(" + lunarCalendar.getZodiac() + decodeString(new byte[]{}, new byte[]{}) + lunarCalendar.getLunarMonth() + "" + lunarCalendar.getLunarDay());
                
        DYCallbackActivity.accessHolidayText(activity).setText(CollectionsKt.joinToString(lunarCalendar.getHolidays(), decodeString(new byte[]{}, new byte[]{}), "", "", -1, "...", null));

        DYCallbackActivity.accessFestivalText(activity).setText(CollectionsKt.joinToString(lunarCalendar.getFestivals(), decodeString(new byte[]{}, new byte[]{}), "", "", -1, "...", null));
    }
}
