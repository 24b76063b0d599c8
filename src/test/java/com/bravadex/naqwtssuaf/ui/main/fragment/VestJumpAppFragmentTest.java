/*
 * Checks that MainActivity's Apps tab holds two RecyclerViews, first_grid and second_grid. Each
 * must be bound to a VestJumpAppAdapter with no items and be laid out by a four-column
 * GridLayoutManager.
 */
package com.bravadex.naqwtssuaf.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.ui.main.MainActivity;
import com.bravadex.naqwtssuaf.ui.main.adapter.VestJumpAppAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VestJumpAppFragmentTest {

    @Test
    public void appsTabShowsTwoFourColumnGridsWhoseListsWereStripped() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SleepSoundsTest.selectTab(activity, "Apps");
        for (int id : new int[]{R.id.first_grid, R.id.second_grid}) {
            RecyclerView grid = activity.findViewById(id);
            assertTrue(grid.getAdapter() instanceof VestJumpAppAdapter);
            assertEquals(0, grid.getAdapter().getItemCount());
            // The cast assumes each grid uses a GridLayoutManager. Any other layout manager fails
            // this test with a ClassCastException rather than an assertion message.
            assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        }
    }
}
