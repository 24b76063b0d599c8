/*
 * Checks that the DslTabLayout and the ViewPager2 on the Dance types tab stay in step in both
 * directions. It reuses HomeFragmentTest.openTab, clicks the third tab, and later sets the pager
 * to page 1. It idles the main looper after each step so that posted updates run before the
 * asserts.
 */
package com.bravadex.naqwtssuaf.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainDanceFragmentTest {

    @Test
    public void aTapOnATabTurnsThePageAndATurnedPageMovesTheTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragmentTest.openTab(activity, "Dance types");
        DslTabLayout tabs = activity.findViewById(R.id.oOOoOOoOOOOOoOooOOo);
        ViewPager2 pager = activity.findViewById(R.id.nnNnNnNnNnNnmnnnnN);
        // Three tabs exist and the first is selected on opening. The pager's page count is not
        // checked.
        assertEquals(3, tabs.getChildCount());
        assertTrue(tabs.getChildAt(0).isSelected());

        tabs.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());
        assertFalse(tabs.getChildAt(0).isSelected());

        // Passing false moves straight to page 1 without a smooth scroll, and the tab selection
        // must then follow to index 1.
        pager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs.getChildAt(1).isSelected());
        assertFalse(tabs.getChildAt(2).isSelected());
    }
}
