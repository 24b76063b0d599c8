/*
 * Fragment that shows a two-column grid of dance video items, filtered by a row of four tab views.
 * A tab click restyles the tabs, records the new position in currentTab, and starts a request on
 * the VideoApi instance: positions 0 to 2 call fetchPage with a key decoded per tab, and position
 * 3 calls fetchAll. Each request's callback remembers the tab it was made for, moves its work onto
 * the main thread, and drops the result if the user has since switched tabs. A non-empty result
 * fills the adapter and shows the grid, while an empty result or an error shows a message that
 * includes the tab title. initViews must bind every view and create the adapter before the first
 * load, because the callbacks use them.
 */
package com.bravadex.naqwtssuaf.ui.main.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.entity.DanceBean;
import com.bravadex.naqwtssuaf.ui.main.adapter.VideoGridAdapter;
import com.qiniu.pili.droid.streaming.screen.ScreenCaptureRequestActivity;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.VideoApi;

public final class VideoTutorialFragment extends BaseFragment {
    
    /**
     * Static factory holder whose newInstance builds a fragment with the default constructor.
     */
    public static final Companion Companion = new Companion(null);
    
    private TextView tabFirst;
    private TextView tabSecond;
    private TextView tabThird;
    private TextView tabFourth;
    private ConstraintLayout contentLayout;
    private RecyclerView recyclerView;
    private TextView emptyText;
    private VideoGridAdapter adapter;
    /**
     * All requests from this fragment go through this one VideoApi instance, obtained once when
     * the fragment is built.
     */
    private final VideoApi requestManager = VideoApi.Companion.getInstance();
    /**
     * Bound to the main looper, so posted callbacks can touch views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public VideoTutorialFragment() {
        super(R.layout.i1iIiIi1iiIii11);
    }

    /**
     * Tab position from 0 to 3. It starts at 0, so initViews loads the first tab without a click.
     */
    private int currentTab = 0;

    // XORs the data with the repeating key in place
    private static byte[] xorWithKey(byte[] data, byte[] key) {
        // The loop bound reduces to data.length, so every data byte is XORed once. The key index
        // wraps to 0 at key.length: with 5 data bytes and a 2-byte key, the key indices used are
        // 0, 1, 0, 1, 0.
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        while (i < VideoTutorialFragment.class.getName().length() + length
                - VideoTutorialFragment.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        // The input array itself is overwritten with the decoded bytes, and the result is read as
        // UTF-8.
        byte[] decoded = xorWithKey(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    private final void selectTab(int position, TextView selectedTab) {
        // Clicking the tab that is already selected does nothing, so no duplicate request is sent.
        if (currentTab == position) {
            return;
        }
        // Every tab is first reset to the unselected background and text colour, and then only the
        // clicked one gets the selected style.
        TextView[] textViewArray = {tabFirst, tabSecond, tabThird, tabFourth};
        for (TextView iterator : ArraysKt.asList(textViewArray)) {
            iterator.setBackgroundResource(R.drawable.nmnNnNnNnnmmnNnn);
            iterator.setTextColor(getResources().getColor(R.color.nmnNnnNnNnNnmnN, null));
        }
        selectedTab.setBackgroundResource(R.drawable.oOoOOoOoOoOoooOoOOo);
        selectedTab.setTextColor(getResources().getColor(R.color.nnNnNnNnNnNnmnnnnN, null));
        currentTab = position;
        // The position is stored before loading, because loadCurrentTab and createCallback both
        // read currentTab.
        loadCurrentTab();
    }

    private final void loadCurrentTab() {
        String key;
        switch (currentTab) {
            case 0:
                key = decodeString(new byte[]{}, new byte[]{});
                break;
            case 1:
                key = decodeString(new byte[]{}, new byte[]{});
                break;
            case 2:
                key = decodeString(new byte[]{}, new byte[]{});
                break;
            case 3:
                // Tab 3 needs no key, so it returns early and skips loadVideosForKey.
                loadVideos();
                return;
            default:
                key = decodeString(new byte[]{}, new byte[]{});
                break;
        }
        loadVideosForKey(key);
    }

    private final void loadVideos() {
        requestManager.fetchAll(getContext(), 1, createCallback());
    }

    private final void loadVideosForKey(String key) {
        // Sends the fixed arguments 1 and 200 with the tab's key. The callback is created here, so
        // it captures the tab that is current at this moment.
        requestManager.fetchPage(getContext(), 1, 200, key, createCallback());
    }

    private final void loadVideosWithKey() {
        requestManager.fetchByKey(getContext(), decodeString(new byte[]{}, new byte[]{}), 1, createCallback());
    }

    private final void loadVideosAlt() {
        requestManager.fetchByKey(getContext(), decodeString(new byte[]{}, new byte[]{}), 1, createCallback());
    }

    private final VideoApi.Callback<List<DanceBean>> createCallback() {
        // Holds the tab for this request. Example: a request from tab 1 whose response arrives
        // after the user picked tab 2 compares 1 with 2 and is discarded.
        int requestTab = currentTab;
        return new VideoApi.Callback<List<DanceBean>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(List<DanceBean> data, int total) {
                // Posted to mainHandler so adapter and view updates run on the main thread,
                // whatever thread delivers the callback.
                mainHandler.post(() -> {
                    VideoTutorialFragment vr = VideoTutorialFragment.this;
                    if (requestTab != vr.currentTab) {
                        return;
                    }
                    if (!data.isEmpty()) {
                        // The adapter gets a copy of the list made by toList, not the list it was
                        // handed.
                        adapter.setList(CollectionsKt.toList(data));
                        vr.showContent();
                        return;
                    }
                    vr.showEmptyState();
                });
            }

            @Override
            public void onError(Exception e) {
                // A failure is treated like an empty result for the same tab, with the same check
                // for a stale tab.
                mainHandler.post(() -> {
                    VideoTutorialFragment vr = VideoTutorialFragment.this;
                    if (requestTab != vr.currentTab) {
                        return;
                    }
                    vr.showEmptyState();
                });
            }
        };
    }

    private final void showContent() {
        recyclerView.setVisibility(View.VISIBLE);
        // The grid and the empty-state layout are never visible at the same time.
        contentLayout.setVisibility(View.GONE);
    }

    private final void showEmptyState() {
        String tab = getTabTitle(currentTab);
        // The message is built from two decoded pieces with the current tab's title between them.
        emptyText.setText(decodeString(new byte[]{}, new byte[]{}) + tab + decodeString(new byte[]{}, new byte[]{}));
        recyclerView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    private final String getTabTitle(int position) {
        switch (position) {
            case 0: return decodeString(new byte[]{}, new byte[]{});
            case 1: return decodeString(new byte[]{}, new byte[]{});
            case 2: return decodeString(new byte[]{}, new byte[]{});
            case 3: return decodeString(new byte[]{}, new byte[]{});
            // Positions outside 0 to 3 fall back to a separately decoded title.
            default: return decodeString(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public void initViews(View view) {
        // Order matters here. The tabs, the RecyclerView with its adapter, and the empty-state
        // views must all exist before loadCurrentTab, because its callback may use any of them.
        bindTabViews(view);
        initRecyclerView(view);
        bindLayoutViews(view);
        loadCurrentTab();
    }

    private final void bindTabViews(View view) {
        tabFirst = view.findViewById(R.id.llL1lll1lLlLl1);

        tabSecond = view.findViewById(R.id.nnNmnNmmnnmmnNn);

        tabThird = view.findViewById(R.id.oOoOOooOoooOOoOoOoO);

        tabFourth = view.findViewById(R.id.iiIiIiIiIiIiI1iIi1iI);

        tabFirst.setOnClickListener(v -> onFirstTabClick(this, v));
        tabSecond.setOnClickListener(v -> onSecondTabClick(this, v));
        tabThird.setOnClickListener(v -> onThirdTabClick(this, v));
        tabFourth.setOnClickListener(v -> onFourthTabClick(this, v));
    }

    private final void initRecyclerView(View view) {
        this.recyclerView = view.findViewById(R.id.i1ii11iI1iiiiI);

        // The grid lays items out in two columns.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        this.recyclerView.setLayoutManager(layoutManager);

        adapter = new VideoGridAdapter();
        this.recyclerView.setAdapter(adapter);
        
        adapter.setOnItemClickListener((quickAdapter, itemView, position) -> {
            // Looks up the tapped item by its adapter position and launches
            // ScreenCaptureRequestActivity with that item.
            DanceBean danceBean = adapter.getItem(position);
            ScreenCaptureRequestActivity.companion.launch(requireContext(), danceBean);
        });
    }

    private final void bindLayoutViews(View view) {
        contentLayout = view.findViewById(R.id.mnmMmnmMnnmM);

        emptyText = view.findViewById(R.id.i1iIiIiIii1iI1iI1);
    }

    private final void handleMessage(String contentDescription) {
        // Only fetches the context and discards it; the argument is not read.
        getContext();
    }

    private static final void onSecondTabClick(VideoTutorialFragment fragment, View v) {
        // The listener is attached to a TextView, so v can be cast back to pass it as the selected
        // tab. Each of the four helpers maps one tab to a fixed position from 0 to 3.
        fragment.selectTab(1, (TextView) v);
    }

    private static final void onThirdTabClick(VideoTutorialFragment fragment, View v) {
        fragment.selectTab(2, (TextView) v);
    }

    private static final void onFirstTabClick(VideoTutorialFragment fragment, View v) {
        fragment.selectTab(0, (TextView) v);
    }

    private static final void onFourthTabClick(VideoTutorialFragment fragment, View v) {
        fragment.selectTab(3, (TextView) v);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final VideoTutorialFragment newInstance() {
            return new VideoTutorialFragment();
        }
    }
}
