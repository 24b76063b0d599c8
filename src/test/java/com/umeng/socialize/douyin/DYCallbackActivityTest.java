/*
 * Builds a fresh DYCallbackActivity before each test and reads its TextViews by id. One test
 * checks the texts for the current day. Others scroll calendarView to fixed days and check the
 * title, lunar, festival and holiday texts. The last one checks the year-month text after pressing
 * the next and previous buttons.
 */
package com.umeng.socialize.douyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bravadex.naqwtssuaf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class DYCallbackActivityTest {

    private DYCallbackActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(DYCallbackActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void opensOnTodayWithEachTextInItsView() {
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so one is added to match the month shown. The expected
        // texts join their numbers with no separator, so the ninth day of the eleventh month must
        // read "119".
        int month = today.get(Calendar.MONTH) + 1;
        int day = today.get(Calendar.DAY_OF_MONTH);
        assertEquals(String.valueOf(day), text(R.id.dayText));
        assertEquals(month + "" + day, text(R.id.monthDayText));
        assertEquals(today.get(Calendar.YEAR) + "" + month, text(R.id.yearMonthText));
    }

    @Test
    public void springFestival2024() {
        activity.calendarView.scrollToCalendar(2024, 2, 10);
        assertEquals("2024210星期六", text(R.id.titleText));
        assertEquals("正月初一", text(R.id.lunarText));
        assertEquals("甲辰(龙正月初一", text(R.id.lunarDateText));
        assertEquals("春节", text(R.id.festivalText));
    }

    @Test
    public void aSolarTermIsAmongTheHolidays() {
        activity.calendarView.scrollToCalendar(2024, 4, 4);
        assertTrue(text(R.id.holidayText).contains("清明"));
    }

    @Test
    public void nextAndPrevPageOneMonthEachWay() {
        // Starting near a month's end, one next press must move forward a single month. Two
        // previous presses must then step back across the year boundary.
        activity.calendarView.scrollToCalendar(2025, 1, 29);
        activity.findViewById(R.id.nextButton).performClick();
        assertEquals("20252", text(R.id.yearMonthText));
        activity.findViewById(R.id.prevButton).performClick();
        activity.findViewById(R.id.prevButton).performClick();
        assertEquals("202412", text(R.id.yearMonthText));
    }
}
