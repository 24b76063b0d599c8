/*
 * Checks that the second main tab shows three cards and that each card starts its own activity.
 * The test selects tab index 1 and flushes the fragment transaction. It then clicks each card and
 * pops the next started intent, pairing cards and screens by array position.
 */
package com.bravadex.naqwtssuaf.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.ui.main.MainActivity;
import com.bravadex.naqwtssuaf.ui.main.activity.CeLiangActivity;
import com.bravadex.naqwtssuaf.ui.main.activity.ParseActivity;
import com.bravadex.naqwtssuaf.ui.main.activity.ReLiangActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CalculatHomeFragmentTest {

    @Test
    public void eachCardOfTheMeasureTabOpensItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        tabs.getTabAt(1).select();
        // Selecting a tab commits the fragment transaction later. Executing the pending
        // transactions here puts the card views in the hierarchy before findViewById looks for
        // them.
        activity.getSupportFragmentManager().executePendingTransactions();

        int[] cards = {R.id.iiI11iiIiI11iIiiI, R.id.mnnmmmmmMmmmM, R.id.i1i1i1iIiIiIiIiIi};
        Class<?>[] screens = {CeLiangActivity.class, ReLiangActivity.class, ParseActivity.class};
        for (int i = 0; i < cards.length; i++) {
            activity.findViewById(cards[i]).performClick();
            // getNextStartedActivity consumes the intent, so each pass of the loop sees only the
            // intent its own click started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }
}
