/*
 * Starts MainActivity and checks that its first tab reads Calculator and that main_container holds
 * a CalculatorFragment.
 */
package com.bravadex.naqwtssuaf.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.ui.main.fragment.CalculatorFragment;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheCalculatorTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        assertEquals("Calculator", tabs.getTabAt(0).getText().toString());
        // findFragmentById returns the fragment currently in that container, which is the one the
        // start screen shows.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
        assertTrue(shown instanceof CalculatorFragment);
    }
}
