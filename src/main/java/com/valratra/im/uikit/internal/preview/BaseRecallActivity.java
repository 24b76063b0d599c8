/*
 * Shows a list of dance videos for a target id and title that arrive as intent extras.
 * Companion.start builds that intent. onCreate reads the extras, falling back to decoded defaults,
 * then calls initViews to wire up the title, back button and list. It then calls loadDanceData,
 * which requests three pages of 60 items. The page callbacks share one list and one counter under
 * a lock, and the callback that brings the count to three hands the list to setDanceList.
 * setDanceList posts to the main thread, drops repeated URLs, shuffles, keeps at most 60 items and
 * fills the adapter.
 */
package com.valratra.im.uikit.internal.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jpush.android.service.BActivity;

import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.entity.DanceBean;
import com.bravadex.naqwtssuaf.ui.main.adapter.HomeVideoAdapter;
import com.qiniu.pili.droid.streaming.screen.ScreenCaptureRequestActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.DanceDataLoader;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

/**
 * Shows a list of dance videos, without duplicate URLs, loaded from several pages.
 */
public final class BaseRecallActivity extends BActivity {

    /**
     * Assigned once in the static block from decode; start and onCreate decode their extra names
     * inline rather than reading this field.
     */
    @NonNull
    public static final String targetIdKey;
    @NonNull
    public static final String titleKey;

    /**
     * Shared loader instance from the companion's getInstance, used for every page request.
     */
    @NonNull public final DanceDataLoader danceLoader = DanceDataLoader.Companion.getInstance();
    /**
     * Adapter changes are posted here so they run on the main looper whatever thread the loader
     * callbacks use.
     */
    @NonNull public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Stays empty until onCreate replaces it with the extra or its decoded default.
     */
    @NonNull public String targetId = "";
    @NonNull public String title = "";

    public ImageView backView;
    public HomeVideoAdapter adapter;
    public TextView titleView;
    public RecyclerView recyclerView;

    /** Decodes a hidden string: XOR with the key, then UTF-8. */
    public static String decode(byte[] data, byte[] key) {
        // xorWithKey changes data in place, so the caller's array holds the decoded bytes after
        // this call.
        byte[] decoded = xorWithKey(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /** XORs the data in place with the key, repeating the key as needed. */
    public static byte[] xorWithKey(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        // The class-name length is added and then subtracted, so the loop runs exactly data.length
        // times.
        while (i < BaseRecallActivity.class.getName().length() + length - BaseRecallActivity.class.getName().length()) {
            // The key index wraps around; with 5 data bytes and a 2-byte key, bytes use key
            // indexes 0, 1, 0, 1, 0.
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }

    /**
     * Must run before loadDanceData or showEmptyList, since both reach the adapter created here.
     */
    public final void initViews() {
        titleView = findViewById(R.id.tv_title);

        backView = findViewById(R.id.iv_back);

        recyclerView = findViewById(R.id.recycler_view);

        titleView.setText(title);

        backView.setOnClickListener(v -> finish());

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeVideoAdapter();
        recyclerView.setAdapter(adapter);
        // Each tap looks up the item at the tapped position and launches the next screen with it.
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            DanceBean item = adapter.getItem(position);
            ScreenCaptureRequestActivity.companion
                    .launch(BaseRecallActivity.this, item);
        });
    }

    public final void showEmptyList() {
        mainHandler.post(() -> {
            showMessage(decode(new byte[]{}, new byte[]{}));
            // Shuffling an empty list yields an empty list; toMutableList then gives the adapter a
            // list it can change.
            List<DanceBean> emptyList = CollectionsKt.shuffled(CollectionsKt.listOf(new DanceBean[]{}));
            adapter.setList(CollectionsKt.toMutableList(emptyList));
        });
    }

    /** Requests three pages at once and shows the result when every page has answered. */
    public final void loadDanceData() {
        showMessage(decode(new byte[]{}, new byte[]{}) + title + decode(new byte[]{}, new byte[]{}));

        List<DanceBean> list = new ArrayList<>();
        // Counts pages that have answered, whether they succeeded or failed, so completion is
        // known even when some requests fail.
        Ref.IntRef counter = new Ref.IntRef();
        int pageCount = 3;
        for (int page = 1; page <= pageCount; page++) {
            danceLoader.loadDances(this, page, 60, targetId,
                    new DanceDataLoader.Callback<List<DanceBean>>() {
                        @Override
                        public void onSuccess(@NonNull List<DanceBean> dances, int page) {
                            // The three callbacks share list and counter, so adding items and
                            // bumping the count happen under one lock.
                            synchronized (list) {
                                list.addAll(dances);
                                counter.element++;
                                // With pages 1 and 3 succeeding and page 2 failing, whichever
                                // callback arrives third brings the counter to 3; if that one is
                                // onSuccess, the list is shown.
                                if (counter.element == pageCount) {
                                    setDanceList(list);
                                }
                            }
                        }

                        // Completion is tracked by the counter in onSuccess and onError, so
                        // nothing is done here.
                        @Override
                        public void onFinish()
                        {
                        }

                        @Override
                        public void onError(@NonNull Exception e) {
                            synchronized (list) {
                                counter.element++;
                                // A failing last page still shows what earlier pages returned, but
                                // if every page fails the list stays unchanged.
                                if (counter.element == pageCount && !list.isEmpty()) {
                                    setDanceList(list);
                                }
                            }
                        }
                    });
        }
    }

    public final void setDanceList(List<DanceBean> list) {
        mainHandler.post(() -> {
            // The first item seen for each URL is kept, in the order items were appended by the
            // callbacks.
            List<DanceBean> uniqueList = new ArrayList<>();
            HashSet<String> seen = new HashSet<>();
            for (DanceBean item : list) {
                if (seen.add(item.getUrl())) {
                    uniqueList.add(item);
                }
            }
            // Up to 180 unique items can arrive from three pages of 60; a random 60 of them are
            // kept after shuffling.
            List<DanceBean> displayList = CollectionsKt.take(
                    CollectionsKt.shuffled(uniqueList), 60);
            adapter.setList(CollectionsKt.toMutableList(displayList));
            // Reports how many items were actually displayed after removing duplicates and
            // trimming.
            showMessage(decode(new byte[]{}, new byte[]{}) + displayList.size() +
                    decode(new byte[]{}, new byte[]{}));
        });
    }

    public final void showMessage(String msg) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_recall);
        // The extra name is decoded at each use; a missing extra falls back to the decoded default
        // on the next line.
        String targetIdExtra = getIntent().getStringExtra(decode(new byte[]{}, new byte[]{}));
        targetId = (targetIdExtra != null) ? targetIdExtra : decode(new byte[]{}, new byte[]{});
        String titleExtra = getIntent().getStringExtra(decode(new byte[]{}, new byte[]{}));
        title = (titleExtra != null) ? titleExtra : decode(new byte[]{}, new byte[]{});
        // Views and the adapter must exist before loading starts, because setDanceList writes to
        // the adapter.
        initViews();
        loadDanceData();
    }

    static {
        targetIdKey = decode(new byte[]{}, new byte[]{});
        titleKey = decode(new byte[]{}, new byte[]{});
        // The single Companion instance, reached through the public static field.
        Companion = new Companion(null);
    }

    @NonNull
    public static final Companion Companion;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /** Decodes a hidden string: XOR with the key, then UTF-8. */
        public static String decode(byte[] data, byte[] key) {
            // Works like the outer decode and also changes data in place.
            byte[] decoded = xorWithKey(data, key);
            return new String(decoded, StandardCharsets.UTF_8);
        }

        /** XORs the data in place with the key, repeating the key as needed. */
        public static byte[] xorWithKey(byte[] data, byte[] key) {
            int length = data.length;
            int keyLength = key.length;
            int i = 0;
            int k = 0;
            // As in the outer copy, the name lengths cancel and the loop runs data.length times.
            while (i < Companion.class.getName().length() + length
                    - Companion.class.getName().length()) {
                if (k >= keyLength) {
                    k = 0;
                }
                data[i] ^= key[k];
                i++;
                k++;
            }
            return data;
        }

        /**
         * The extra names decoded here must match the ones onCreate decodes, or onCreate falls
         * back to its defaults.
         */
        public final void start(@NonNull Context context, @NonNull String targetId, @NonNull String title) {
            Intent intent = new Intent(context, BaseRecallActivity.class);
            intent.putExtra(decode(new byte[]{}, new byte[]{}), targetId);
            intent.putExtra(decode(new byte[]{}, new byte[]{}), title);
            context.startActivity(intent);
        }
    }
}
