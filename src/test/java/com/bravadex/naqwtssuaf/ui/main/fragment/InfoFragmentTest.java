/*
 * Opens the News tab and checks how InfoFragment handles its channel list. After the tab opens,
 * exactly one log line under the tag InfoFragment reports "appsid or subChannelId is empty". The
 * pager has no adapter and the tab strip has no tabs. The other tests call onChannelListLoaded
 * directly with CpuChannelResponse lists to stand in for a successful answer, then watch the
 * pager, the tabs and the log count.
 */
package com.bravadex.naqwtssuaf.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import com.baidu.mobads.sdk.api.CpuChannelResponse;
import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.ui.main.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class InfoFragmentTest {

    private MainActivity activity;
    private InfoFragment fragment;

    @Before
    public void openNewsTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("News".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        fragment = (InfoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /**
     * Counts log entries under the InfoFragment tag whose message contains that error text. In
     * these tests, each channel request the fragment makes adds one entry.
     */
    private static long loggedErrors() {
        return ShadowLog.getLogsForTag("InfoFragment").stream()
                .filter(log -> log.msg.contains("appsid or subChannelId is empty")).count();
    }

    @Test
    public void theSdkErrorIsLoggedAndLeavesThePagerEmpty() {
        ViewPager pager = activity.findViewById(R.id.oOOOoooOOoOOOOooO);
        assertNull(pager.getAdapter());
        assertEquals(0, ((TabLayout) activity.findViewById(R.id.oOOoOOoOOOOOoOooOOo)).getTabCount());
        assertEquals(1, loggedErrors());
    }

    @Test
    public void aRecreatedViewAsksForTheChannelsAgain() {
        // Channels arrive first, so the view builds its pager. Detach and attach then destroy and
        // recreate the fragment's view.
        fragment.onChannelListLoaded(Arrays.asList(new CpuChannelResponse(1022, "Recommended")));
        shadowOf(Looper.getMainLooper()).idle();
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // The count rising from 1 to 2 shows that the recreated view asked for the channels again
        // instead of reusing the earlier list.
        assertEquals(2, loggedErrors());
    }

    @Test
    public void channelsThatArriveAfterTheFragmentLeftAreDropped() {
        ViewPager pager = activity.findViewById(R.id.oOOOoooOOoOOOOooO);
        // The channels are handed over and the fragment is removed before the main looper runs.
        // The pager from the old view must still have no adapter, so work left by
        // onChannelListLoaded does nothing once the fragment is gone.
        fragment.onChannelListLoaded(Arrays.asList(new CpuChannelResponse(1022, "Recommended")));
        activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(pager.getAdapter());
    }

    @Test
    public void twoChannelsMakeTwoTitledTabsOfNewsPages() {
        // Each CpuChannelResponse pairs a channel id with a title, and the titles become the tab
        // texts in list order.
        fragment.onChannelListLoaded(Arrays.asList(new CpuChannelResponse(1022, "Recommended"), new CpuChannelResponse(1001, "Entertainment")));
        shadowOf(Looper.getMainLooper()).idle();

        TabLayout tabs = activity.findViewById(R.id.oOOoOOoOOOOOoOooOOo);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Recommended", tabs.getTabAt(0).getText().toString());
        assertEquals("Entertainment", tabs.getTabAt(1).getText().toString());
        // The news pages live in InfoFragment's child fragment manager, while the activity's own
        // manager still holds only the one tab fragment.
        assertTrue(fragment.getChildFragmentManager().getFragments().get(0) instanceof NewsFragment);
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
    }
}
