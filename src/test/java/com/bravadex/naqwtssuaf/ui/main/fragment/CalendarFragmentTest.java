/*
 * Opens MainActivity's calendar tab and checks the labels the fragment fills from the
 * CalendarView's selected day. The setup method finds the tab by its string resource and idles the
 * looper so the fragment is attached. It then asserts that CalendarFragment is in main_container
 * and keeps the CalendarView for the tests. Tests move the calendar by scrollToCalendar, by a
 * synthetic tap, or by the two paging buttons, then compare the text views. The expected strings
 * join their numbers with nothing between them.
 */
package com.bravadex.naqwtssuaf.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.ui.main.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.haibin.calendarview.CalendarView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {

    private MainActivity activity;
    private CalendarView calendarView;

    @Before
    public void openTheCalendarTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        // Loops over every tab instead of using an index, so the test does not depend on tab
        // order. A tab whose title matches is selected.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (activity.getString(R.string.tab_calendar).equals(String.valueOf(tabs.getTabAt(i).getText()))) {
                tabs.selectTab(tabs.getTabAt(i));
            }
        }
        // Idling runs the pending work, so the fragment check below sees the attached
        // CalendarFragment and the CalendarView can be found.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof CalendarFragment);
        calendarView = activity.findViewById(R.id.mnnnmMmmnmMm);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sends a down event and an up event at the same point and the same time, which the test
     * relies on the month view reading as a tap on the cell under (x, y). The coordinates are
     * relative to the given view.
     */
    private void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void opensOnToday() {
        // Uses the date and default time zone at run time, so the expected labels change from day
        // to day. Calendar months are zero-based, hence the +1.
        Calendar today = Calendar.getInstance();
        int month = today.get(Calendar.MONTH) + 1;
        int day = today.get(Calendar.DAY_OF_MONTH);
        assertEquals(String.valueOf(day), text(R.id.oOOOoooOoooO));
        assertEquals(month + "" + day, text(R.id.nmnnNnnNnNmmmn));
        assertEquals(today.get(Calendar.YEAR) + "" + month, text(R.id.i1iIiIi1iI11iiiI));
    }

    @Test
    public void tappingSpringFestival2024ShowsItsLunarDate() {
        calendarView.scrollToCalendar(2024, 2, 1);
        shadowOf(Looper.getMainLooper()).idle();
        View monthView = calendarView.getChildAt(0);
        // February 2024 starts on a Thursday: five weeks, the 10th is the Saturday of the second week
        float cellWidth = monthView.getWidth() / 7f;
        float cellHeight = monthView.getHeight() / 5f;
        tap(monthView, cellWidth * 6.5f, cellHeight * 1.5f);

        assertEquals("2024210星期六", text(R.id.i111iI1iiiI1iI));
        assertEquals("20242", text(R.id.i1iIiIi1iI11iiiI));
        assertEquals("正月初一", text(R.id.mmMmMmMnnnnmMmMmM));
        assertEquals("甲辰(龙正月初一", text(R.id.oOooOoOoOOooOoOooOo));
        assertEquals("春节", text(R.id.llLl11lLllLlL1l));
    }

    @Test
    public void nextAndPrevPageOneMonthEachWay() {
        // Starts on 29 January 2025. One click of the first button moves to February, and two
        // clicks of the second button go back through January to December 2024.
        calendarView.scrollToCalendar(2025, 1, 29);
        activity.findViewById(R.id.l1l1l111lll1l).performClick();
        assertEquals("20252", text(R.id.i1iIiIi1iI11iiiI));
        activity.findViewById(R.id.nmnnNnNnnNnmm).performClick();
        activity.findViewById(R.id.nmnnNnNnnNnmm).performClick();
        assertEquals("202412", text(R.id.i1iIiIi1iI11iiiI));
        // After paging, the selected day is the 1st of the month landed on, not the 29th the test
        // started from.
        assertEquals("2024121星期日", text(R.id.i111iI1iiiI1iI));
    }
}
