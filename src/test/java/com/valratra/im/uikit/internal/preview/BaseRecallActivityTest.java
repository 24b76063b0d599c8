/*
 * Opens BaseRecallActivity from the Dance tab's first shortcut, with its danceLoader swapped for
 * one backed by a scripted DanceApi. After the main looper drains, it reads back the urls held by
 * the list adapter. The tests check that overlapping pages are merged without repeats and that a
 * failed page does not drop the others.
 */
package com.valratra.im.uikit.internal.preview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.entity.ApiResponse;
import com.bravadex.naqwtssuaf.entity.DanceBean;
import com.bravadex.naqwtssuaf.entity.DanceItem;
import com.bravadex.naqwtssuaf.entity.DanceListResponse;
import com.bravadex.naqwtssuaf.ui.main.MainActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.DanceApi;
import unnamed.DanceDataLoader;
import unnamed.DanceLoader;

@RunWith(RobolectricTestRunner.class)
public class BaseRecallActivityTest {

    /** Pages of the dance API: page n holds the given url numbers, a null range fails. */
    private static DanceApi pages(int[][] ranges) {
        // Pages are numbered from one, so page n reads ranges[n - 1], and the callback is answered
        // at once on the calling thread. A page number beyond the array throws
        // ArrayIndexOutOfBoundsException instead of failing through the callback.
        return (page, pageSize, style, difficulty, callback) -> {
            int[] range = ranges[page - 1];
            if (range == null) {
                callback.onFailure(new Exception("no answer"));
                return;
            }
            List<DanceItem> items = new ArrayList<>();
            // Ranges are half open, so {20, 50} gives items 20 to 49, each with video url
            // video/n.mp4.
            for (int i = range[0]; i < range[1]; i++) {
                items.add(new DanceItem(i, "Dance " + i, "thumb/" + i + ".jpg", "video/" + i + ".mp4", null, "", 0, 0, 0));
            }
            callback.onSuccess(new ApiResponse<>(0, "", new DanceListResponse(items, items.size())));
        };
    }

    /** Opens a category from the Dance tab's first shortcut, its pages answered by the given API. */
    private static BaseRecallActivity openCategory(DanceApi api) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        com.bravadex.naqwtssuaf.ui.main.fragment.HomeFragmentTest.openTab(main, "Dance");
        main.findViewById(R.id.mmMnmMmMnnmmMnmM).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(BaseRecallActivity.class.getName(), started.getComponent().getClassName());

        ActivityController<BaseRecallActivity> controller = Robolectric.buildActivity(BaseRecallActivity.class, started);
        // getField finds only public fields, so danceLoader must stay public. The loader is set on
        // the instance before setup() runs the lifecycle, so the scripted API is already in place
        // for the first load.
        Field loader = BaseRecallActivity.class.getField("danceLoader");
        loader.setAccessible(true);
        loader.set(controller.get(), new DanceDataLoader(new DanceLoader(api)));
        BaseRecallActivity activity = controller.setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> shownUrls(BaseRecallActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            urls.add(((DanceBean) adapter.getItem(i)).getUrl());
        }
        return urls;
    }

    @Test
    public void threePagesAreMergedWithoutRepeatsUpToSixty() throws Exception {
        BaseRecallActivity activity = openCategory(pages(new int[][]{{0, 30}, {20, 50}, {40, 80}}));

        List<String> urls = shownUrls(activity);
        // The three pages cover 0 to 79, which is 80 distinct numbers. Expecting exactly 60
        // distinct urls means repeats are dropped and the list stops at sixty.
        assertEquals(60, urls.size());
        assertEquals(60, new HashSet<>(urls).size());
        for (String url : urls) {
            // The number is read between the first slash and the first dot, so video/42.mp4 gives
            // 42.
            int n = Integer.parseInt(url.substring(url.indexOf('/') + 1, url.indexOf('.')));
            assertEquals(true, n >= 0 && n < 80);
        }
    }

    @Test
    public void aFailedPageLeavesTheOthersMerged() throws Exception {
        BaseRecallActivity activity = openCategory(pages(new int[][]{{0, 10}, null, {5, 15}}));

        List<String> urls = shownUrls(activity);
        // Pages one and three give 0 to 9 and 5 to 14. Once the overlap 5 to 9 is dropped, 15
        // distinct items remain, and the null page's failure must not discard them.
        assertEquals(15, urls.size());
        assertEquals(15, new HashSet<>(urls).size());
    }
}
