/*
 * Tests the dance list on MainActivity's Dance tab by calling DanceLoadCallback's success and
 * failure methods directly with DanceBean lists built here. The callback gets an empty list, an
 * IntRef counter, the keys it expects and the fragment. The tests show that it fills the
 * fragment's RecyclerView only after every key has answered, and that it keeps what arrived when a
 * key fails. openTab, dances and laidOut are static so that other tests in the package can reuse
 * them.
 */
package com.bravadex.naqwtssuaf.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import kotlin.jvm.internal.Ref;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.entity.DanceBean;
import com.bravadex.naqwtssuaf.ui.main.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.qiniu.pili.droid.streaming.screen.ScreenCaptureRequestActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    private MainActivity activity;
    private HomeFragment fragment;

    /**
     * Matches tabs by their title text and selects every match. It then idles the main looper, so
     * the selected fragment's view exists when this method returns.
     */
    public static void openTab(MainActivity activity, String title) {
        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (title.contentEquals(tabs.getTabAt(i).getText())) {
                tabs.selectTab(tabs.getTabAt(i));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds beans for indexes from the start value, inclusive, to the end value, exclusive. Index
     * i gives a title, thumb and url all ending in i, so two ranges that overlap share urls for
     * the shared indexes.
     */
    static List<DanceBean> dances(int from, int to) {
        List<DanceBean> list = new ArrayList<>();
        for (int i = from; i < to; i++) {
            list.add(new DanceBean("Dance " + i, "thumb/" + i + ".jpg", "video/" + i + ".mp4"));
        }
        return list;
    }

    /**
     * A RecyclerView gets no item children until it is measured and laid out. Forcing an exact
     * 1080 by 1920 layout creates view holders for the first items, so a position can be clicked.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        openTab(activity, "Dance");
        // The cast holds only if the Dance tab put a HomeFragment in main_container.
        fragment = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    private RecyclerView list() {
        return fragment.requireView().findViewById(R.id.nmnmnnnNnnmnm);
    }

    @Test
    public void twoKeysWithSharedUrlsShowFifteenDistinctDances() {
        List<String> keys = Arrays.asList("first", "second");
        DanceLoadCallback callback = new DanceLoadCallback(new ArrayList<>(), new Ref.IntRef(), keys, fragment);

        // The first key answers with indexes 0 to 9. While the second key is still pending, the
        // list must show nothing.
        callback.onSuccess(dances(0, 10), 10);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, list().getAdapter().getItemCount());

        // Together the two answers hold urls 0 to 24, with 5 to 9 appearing twice. The list must
        // show exactly 15 items: the urls for 0 to 14, in order, each once.
        callback.onSuccess(dances(5, 25), 20);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(15, list().getAdapter().getItemCount());
        HashSet<String> urls = new HashSet<>();
        for (int i = 0; i < 15; i++) {
            // BaseQuickAdapter.getItem returns the bean at a position. The cast is needed because
            // getAdapter returns the general RecyclerView.Adapter type.
            DanceBean shown = (DanceBean) ((com.chad.library.adapter.base.BaseQuickAdapter) list().getAdapter()).getItem(i);
            assertEquals("video/" + i + ".mp4", shown.getUrl());
            urls.add(shown.getUrl());
        }
        assertEquals(15, urls.size());
    }

    @Test
    public void aFailedKeyStillShowsWhatTheOtherKeyBrought() {
        DanceLoadCallback callback = new DanceLoadCallback(new ArrayList<>(), new Ref.IntRef(),
                Arrays.asList("first", "second"), fragment);

        callback.onSuccess(dances(0, 4), 4);
        // The second key fails instead of answering, yet the four beans from the first key must
        // still be shown. A failure therefore counts as that key being finished.
        callback.onFailure(new Exception("no answer"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(4, list().getAdapter().getItemCount());
    }

    @Test
    public void aTapOnADanceOpensThePlayerWhoseBackIconClosesIt() {
        new DanceLoadCallback(new ArrayList<>(), new Ref.IntRef(), Arrays.asList("only"), fragment)
                .onSuccess(dances(0, 3), 3);
        shadowOf(Looper.getMainLooper()).idle();

        // Clicks position 1, so the started intent should carry the bean for Dance 1.
        laidOut(list()).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScreenCaptureRequestActivity.class.getName(), started.getComponent().getClassName());

        // Builds the player from the exact intent the click produced, so getDanceBean can only
        // return what the click put there. The comparison relies on DanceBean's equals.
        ScreenCaptureRequestActivity player = Robolectric.buildActivity(ScreenCaptureRequestActivity.class, started)
                .setup().get();
        assertEquals(new DanceBean("Dance 1", "thumb/1.jpg", "video/1.mp4"), player.getDanceBean());
        player.findViewById(R.id.l1l1lllLl1l1lLl).performClick();
        assertTrue(player.isFinishing());
    }
}
