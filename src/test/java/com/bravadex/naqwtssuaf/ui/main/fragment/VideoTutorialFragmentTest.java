/*
 * Opens MainActivity's Tutorials tab and checks that mnmMmnmMnnmM is visible and i1ii11iI1iiiiI is
 * gone. It then taps the text tab iiIiIiIiIiIiI1iIi1iI and lets the main looper drain. After that,
 * the tapped tab must show the selected colour, llL1lll1lLlLl1 must keep the normal colour, and
 * mnmMmnmMnnmM must still be visible.
 */
package com.bravadex.naqwtssuaf.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoTutorialFragmentTest {

    @Test
    public void withTheHiddenAddressEachTabShowsTheEmptyState() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragmentTest.openTab(activity, "Tutorials");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mnmMmnmMnnmM).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.i1ii11iI1iiiiI).getVisibility());

        TextView all = activity.findViewById(R.id.iiIiIiIiIiIiI1iIi1iI);
        all.performClick();
        // The click's effects may be posted to the paused main looper, so it is idled before
        // colours are read. Otherwise the assertions could see the state from before the click.
        shadowOf(Looper.getMainLooper()).idle();
        int selected = ContextCompat.getColor(activity, R.color.nnNnNnNnNnNnmnnnnN);
        int normal = ContextCompat.getColor(activity, R.color.nmnNnnNnNnNnmnN);
        assertEquals(selected, all.getCurrentTextColor());
        assertEquals(normal, ((TextView) activity.findViewById(R.id.llL1lll1lLlLl1)).getCurrentTextColor());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mnmMmnmMnnmM).getVisibility());
    }
}
