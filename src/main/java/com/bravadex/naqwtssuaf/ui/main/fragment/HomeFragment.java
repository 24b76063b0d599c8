/*
 * Shows a home screen with a list of dance videos and a set of shortcut views. initViews takes the
 * inflated view, wires the RecyclerView to a HomeVideoAdapter, attaches the click handlers, then
 * starts one loader request per key. Each request gets a DanceLoadCallback that shares one list
 * and one counter, and the last reply comes back through setDancesOf or clearAdapterOf. Results
 * are posted to the main-thread handler, deduplicated by URL, capped at 15 and placed in the
 * adapter. Tapping a list item launches the screen-capture request activity with that item, and
 * each shortcut starts BaseRecallActivity with two decoded strings.
 */
package com.bravadex.naqwtssuaf.ui.main.fragment;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.entity.DanceBean;
import com.bravadex.naqwtssuaf.ui.main.adapter.HomeVideoAdapter;
import com.qiniu.pili.droid.streaming.screen.ScreenCaptureRequestActivity;
import com.valratra.im.uikit.internal.preview.BaseRecallActivity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import unnamed.DanceLoader;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class HomeFragment extends BaseFragment {
    @NonNull
    public static final Factory Companion = new Factory(null);
    private RecyclerView recyclerView;
    private HomeVideoAdapter videoAdapter;
    @NonNull
    private final DanceLoader loader = DanceLoader.Provider.newInstance();
    @NonNull
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Number of items last put into the adapter, kept in step with each setList call.
     */
    private int itemCount;

    
    public HomeFragment() {
        // The layout resource is handed to BaseFragment, which supplies the view later passed to
        // initViews.
        super(R.layout.nmnnNnnNmnNmnmn);
    }

    
    /**
     * Finds the list view, gives it a vertical LinearLayoutManager and a fresh HomeVideoAdapter,
     * then sets the item click handler. This must run before any load result arrives, because
     * showDances and clearAdapter read videoAdapter and throw if it is still unset.
     */
    private final void setupRecyclerView(View view) {
        View listView = view.findViewById(R.id.nmnmnnnNnnmnm);
        Intrinsics.checkNotNullExpressionValue(listView, decodeText(new byte[]{}, new byte[]{}));
        RecyclerView recyclerView = (RecyclerView) listView;
        this.recyclerView = recyclerView;
        BaseQuickAdapter itemAdapter = null;
        // The null check raises UninitializedPropertyAccessException, the lateinit-style error,
        // instead of a plain NullPointerException. The assignment after it is not reached.
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeText(new byte[]{}, new byte[]{}));
            recyclerView = null;
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.videoAdapter = new HomeVideoAdapter();
        RecyclerView recycler = this.recyclerView;
        if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeText(new byte[]{}, new byte[]{}));
            recycler = null;
        }
        HomeVideoAdapter videoAdapter = this.videoAdapter;
        if (videoAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeText(new byte[]{}, new byte[]{}));
            videoAdapter = null;
        }
        recycler.setAdapter(videoAdapter);
        HomeVideoAdapter listAdapter = this.videoAdapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeText(new byte[]{}, new byte[]{}));
        } else {
            itemAdapter = listAdapter;
        }
        // Tap positions refer to the adapter's current list, so they match the deduplicated and
        // capped list that showDances installed.
        itemAdapter.setOnItemClickListener((adapter, itemView, position) -> {
            onVideoItemClick(this, adapter, itemView, position);
        });
    }

    
    /**
     * Every shortcut lookup is null-checked, so a layout without one of these views simply leaves
     * it without a listener instead of failing.
     */
    private final void bindClickListeners(View view) {
        LinearLayout firstLayout = view.findViewById(R.id.mmMnmMmMnnmmMnmM);
        if (firstLayout != null) {
            firstLayout.setOnClickListener((v) -> {
                onFirstLayoutClick(this, v);
            });
        }
        LinearLayout secondLayout = view.findViewById(R.id.oOoooOOoOOoOOooOO);
        if (secondLayout != null) {
            secondLayout.setOnClickListener((v) -> {
                onSecondLayoutClick(this, v);
            });
        }
        LinearLayout thirdLayout = view.findViewById(R.id.oOOoOOooOoOooOOoOOoOo);
        if (thirdLayout != null) {
            thirdLayout.setOnClickListener((v) -> {
                onThirdLayoutClick(this, v);
            });
        }
        TextView firstText = view.findViewById(R.id.l1lllL1lLlLlL1l11);
        if (firstText != null) {
            firstText.setOnClickListener((v) -> {
                onFirstTextClick(this, v);
            });
        }
        TextView secondText = view.findViewById(R.id.nmnnnNmnNnNnnnN);
        if (secondText != null) {
            secondText.setOnClickListener((v) -> {
                onSecondTextClick(this, v);
            });
        }
        TextView thirdText = view.findViewById(R.id.mnmnmmMnmMmnmMmM);
        if (thirdText != null) {
            thirdText.setOnClickListener((v) -> {
                onThirdTextClick(this, v);
            });
        }
        TextView fourthText = view.findViewById(R.id.iiIi1i1iIiIiIiIi);
        if (fourthText != null) {
            fourthText.setOnClickListener((v) -> {
                onFourthTextClick(this, v);
            });
        }
        LinearLayout fourthLayout = view.findViewById(R.id.iiI11111iI11iI1);
        if (fourthLayout != null) {
            fourthLayout.setOnClickListener((v) -> {
                onFourthLayoutClick(this, v);
            });
        }
    }

    
    /**
     * Starts one request per key, each asking for page 1 with 20 items. Every request gets its own
     * callback object, but all of them share danceList, counter and keys. This lets the last reply
     * to arrive deliver everything collected.
     */
    private final void loadDances() {
        showMessage(decodeText(new byte[]{}, new byte[]{}));
        List<DanceBean> danceList = new ArrayList<>();
        // The IntRef starts at 0 and wraps the int so all callbacks can increment the same
        // counter. Its updates are guarded by the lock on danceList inside the callback.
        Ref.IntRef counter = new Ref.IntRef();
        List<String> keys = CollectionsKt.listOf(new String[]{});
        for (String key : keys) {
            loader.load(getContext(), 1, 20, key, new DanceLoadCallback(danceList, counter, keys, this));
        }
    }

    /**
     * Resolves the tapped DanceBean by its adapter position and passes it, with a non-null
     * context, to the screen-capture activity's companion launcher. requireContext throws if the
     * fragment is no longer attached.
     */
    private static final void onVideoItemClick(HomeFragment fragment, BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(fragment, decodeText(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(adapter, decodeText(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(view, decodeText(new byte[]{}, new byte[]{}));
        HomeVideoAdapter videoAdapter = fragment.videoAdapter;
        if (videoAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeText(new byte[]{}, new byte[]{}));
            videoAdapter = null;
        }
        DanceBean item = videoAdapter.getItem(position);
        ScreenCaptureRequestActivity.Companion companion = ScreenCaptureRequestActivity.companion;
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, decodeText(new byte[]{}, new byte[]{}));
        companion.launch(requireContext, item);
    }

    /**
     * Starts BaseRecallActivity with two decoded string arguments. The seven shortcut handlers
     * below repeat exactly this call shape for their own views.
     */
    private static final void onFirstLayoutClick(HomeFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, decodeText(new byte[]{}, new byte[]{}));
        BaseRecallActivity.Companion companion = BaseRecallActivity.Companion;
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, decodeText(new byte[]{}, new byte[]{}));
        companion.start(requireContext, decodeText(new byte[]{}, new byte[]{}), decodeText(new byte[]{}, new byte[]{}));
    }

    private static final void onSecondLayoutClick(HomeFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, decodeText(new byte[]{}, new byte[]{}));
        BaseRecallActivity.Companion companion = BaseRecallActivity.Companion;
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, decodeText(new byte[]{}, new byte[]{}));
        companion.start(requireContext, decodeText(new byte[]{}, new byte[]{}), decodeText(new byte[]{}, new byte[]{}));
    }

    private static final void onThirdLayoutClick(HomeFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, decodeText(new byte[]{}, new byte[]{}));
        BaseRecallActivity.Companion companion = BaseRecallActivity.Companion;
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, decodeText(new byte[]{}, new byte[]{}));
        companion.start(requireContext, decodeText(new byte[]{}, new byte[]{}), decodeText(new byte[]{}, new byte[]{}));
    }

    private static final void onFirstTextClick(HomeFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, decodeText(new byte[]{}, new byte[]{}));
        BaseRecallActivity.Companion companion = BaseRecallActivity.Companion;
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, decodeText(new byte[]{}, new byte[]{}));
        companion.start(requireContext, decodeText(new byte[]{}, new byte[]{}), decodeText(new byte[]{}, new byte[]{}));
    }

    private static final void onSecondTextClick(HomeFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, decodeText(new byte[]{}, new byte[]{}));
        BaseRecallActivity.Companion companion = BaseRecallActivity.Companion;
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, decodeText(new byte[]{}, new byte[]{}));
        companion.start(requireContext, decodeText(new byte[]{}, new byte[]{}), decodeText(new byte[]{}, new byte[]{}));
    }

    private static final void onThirdTextClick(HomeFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, decodeText(new byte[]{}, new byte[]{}));
        BaseRecallActivity.Companion companion = BaseRecallActivity.Companion;
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, decodeText(new byte[]{}, new byte[]{}));
        companion.start(requireContext, decodeText(new byte[]{}, new byte[]{}), decodeText(new byte[]{}, new byte[]{}));
    }

    private static final void onFourthTextClick(HomeFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, decodeText(new byte[]{}, new byte[]{}));
        BaseRecallActivity.Companion companion = BaseRecallActivity.Companion;
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, decodeText(new byte[]{}, new byte[]{}));
        companion.start(requireContext, decodeText(new byte[]{}, new byte[]{}), decodeText(new byte[]{}, new byte[]{}));
    }

    /**
     * Bound to the fourth LinearLayout and follows the same start pattern as the other shortcut
     * handlers.
     */
    private static final void onFourthLayoutClick(HomeFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, decodeText(new byte[]{}, new byte[]{}));
        BaseRecallActivity.Companion companion = BaseRecallActivity.Companion;
        Context requireContext = fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, decodeText(new byte[]{}, new byte[]{}));
        companion.start(requireContext, decodeText(new byte[]{}, new byte[]{}), decodeText(new byte[]{}, new byte[]{}));
    }

    /**
     * Switches to the main thread before touching the adapter, because this is reached from inside
     * the loader callback.
     */
    private final void setDances(List<DanceBean> dances) {
        this.mainHandler.post(() -> {
            showDances(dances, this);
        });
    }

    // Keeps the first dance per URL and shows at most 15 of them.
    private static final void showDances(List dances, HomeFragment fragment) {
        Intrinsics.checkNotNullParameter(dances, decodeText(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(fragment, decodeText(new byte[]{}, new byte[]{}));
        // Set.add returns false for a URL it already holds, so only the first bean per URL is
        // kept, in input order. For example, URLs a, b, a, c yield a, b, c.
        HashSet seenUrls = new HashSet();
        ArrayList uniqueDances = new ArrayList();
        for (Object element : dances) {
            if (seenUrls.add(((DanceBean) element).getUrl())) {
                uniqueDances.add(element);
            }
        }
        // Caps the deduplicated list, so 40 unique beans show 15 while 6 unique beans show all 6.
        List list = CollectionsKt.take(uniqueDances, 15);
        fragment.itemCount = list.size();
        HomeVideoAdapter videoAdapter = fragment.videoAdapter;
        if (videoAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeText(new byte[]{}, new byte[]{}));
            videoAdapter = null;
        }
        // The adapter is given a mutable copy of the capped list.
        videoAdapter.setList(CollectionsKt.toMutableList(list));
        fragment.refreshView();
        // With no beans left, the empty-state message is shown and clearAdapter resets the list
        // again and sets itemCount to 0.
        if (list.isEmpty()) {
            fragment.showMessage(decodeText(new byte[]{}, new byte[]{}));
            fragment.clearAdapter();
        } else {
            // The visible count is placed between two decoded strings, so 12 shown dances puts 12
            // in the middle of the message.
            fragment.showMessage(decodeText(new byte[]{}, new byte[]{}) + list.size() + decodeText(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the adapter contents with an empty list and resets itemCount to 0. It runs when the
     * last load failed with nothing collected, or when showDances ends with no beans.
     */
    private final void clearAdapter() {
        List danceList = CollectionsKt.listOf(new DanceBean[]{});
        HomeVideoAdapter videoAdapter = this.videoAdapter;
        if (videoAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeText(new byte[]{}, new byte[]{}));
            videoAdapter = null;
        }
        videoAdapter.setList(CollectionsKt.toMutableList(danceList));
        this.itemCount = danceList.size();
        refreshView();
    }

    private final void refreshView() {
        getView();
    }

    private final void showMessage(String msg) {
        getContext();
    }

    // Accessors used by DanceLoadCallback.
    public static final Handler getMainHandler(HomeFragment fragment) {
        return fragment.mainHandler;
    }

    /**
     * Entry point for the final successful or partial result from DanceLoadCallback. It switches
     * to the main thread through setDances.
     */
    public static final void setDancesOf(HomeFragment fragment, List list) {
        fragment.setDances(list);
    }

    /**
     * Called from a runnable already posted to mainHandler, so it updates the adapter directly.
     */
    public static final void clearAdapterOf(HomeFragment fragment) {
        fragment.clearAdapter();
    }

    @Override
    public void initViews(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, decodeText(new byte[]{}, new byte[]{}));
        setupRecyclerView(view);
        bindClickListeners(view);
        loadDances();
    }
    
    /**
     * Applies the same XOR decoding as DanceLoadCallback.decodeText, overwriting the input array
     * and reading the result as UTF-8.
     */
    public static String decodeText(byte[] encrypted, byte[] key) {
        byte[] decrypted = xorWithKey(encrypted, key);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key.
    private static byte[] xorWithKey(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int randomLength = HomeFragment.class.getName().length();
        int keyIndex = 0;
        
        // Runs once per data byte, with the key index wrapping to 0 at the key length so a short
        // key repeats across the data.
        for (int i = 0; i < dataLength + randomLength - randomLength; i++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            
            data[i] = (byte)(data[i] ^ key[keyIndex]);
            keyIndex++;
        }
        
        return data;
    }

    /**
     * Holds newInstance for HomeFragment.Companion. The marker constructor just delegates to the
     * private one.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull
        public final HomeFragment newInstance() {
            // Each call returns a new fragment that has no arguments set.
            return new HomeFragment();
        }
    }
}
