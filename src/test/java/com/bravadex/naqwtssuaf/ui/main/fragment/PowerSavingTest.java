/*
 * Covers the Power tab and the two list pages shown in BaseAdActivity and OfflineMapActivity. The
 * first test expects opening the tab to throw with a fixed setSpan message. The other tests start
 * each activity on its own and read its RecyclerView, taken as the first child of the content
 * frame, along with the text views of its first item.
 */
package com.bravadex.naqwtssuaf.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.ui.main.MainActivity;
import com.amap.api.maps.offlinemap.OfflineMapActivity;
import com.sigmob.sdk.videoAd.BaseAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PowerSavingTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Treats the first child of the content frame as the RecyclerView itself. This holds only
     * while that list is the root of the layout; otherwise the cast fails.
     */
    private static RecyclerView list(Activity activity) {
        return (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void powerTabStopsAtTheHiddenIntroText() {
        // selectTab from SleepSoundsTest idles the main looper, and that is when the tab's view is
        // created and the exception is thrown.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the intro is a hidden (empty) string, so bolding its first six characters throws in onCreateView
        IndexOutOfBoundsException e = assertThrows(IndexOutOfBoundsException.class,
                () -> SleepSoundsTest.selectTab(activity, "Power"));
        assertEquals("setSpan (0 ... 6) ends beyond length 0", e.getMessage());
    }

    @Test
    public void electricityPageListsThePricePerProvince() {
        Activity activity = Robolectric.buildActivity(BaseAdActivity.class).setup().get();
        // Four rows. findViewById returns the first matching view in the tree, so the texts
        // checked below belong to the first row: its index, its place name and its price.
        assertEquals(4, list(activity).getAdapter().getItemCount());
        assertEquals("1", text(activity, R.id.oOoooOooOooo));
        assertEquals("北京", text(activity, R.id.nnNnNmmnNmn));
        assertEquals("0.4883 元/度", text(activity, R.id.mnnmnnmMmMmMmMmn));
    }

    @Test
    public void appliancePageListsThePowerPerAppliance() {
        Activity activity = Robolectric.buildActivity(OfflineMapActivity.class).setup().get();
        // Same shape for appliances: four rows, then the first row's name and its power in watts.
        assertEquals(4, list(activity).getAdapter().getItemCount());
        assertEquals("空调（1.5匹）", text(activity, R.id.llLlllLllllll));
        assertEquals("1100 W", text(activity, R.id.i11iIiiiIiiIiiI));
    }
}
