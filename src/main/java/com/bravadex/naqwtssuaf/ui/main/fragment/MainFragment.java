/*
 * Shows a screen that lists power-saving tips, shows a styled tips paragraph and offers two image
 * buttons. onCreateView inflates the layout and stores its views in fields, loads tip entries from
 * PowerContent's content bean into a vertical RecyclerView, and then attaches click listeners that
 * start an ad activity or an offline-map activity. The listeners must be attached after the view
 * fields are assigned. onResume queues a redraw and relayout on the root view. Every string passes
 * through decode, which XORs the bytes with a repeating key and reads the result as UTF-8.
 */
package com.bravadex.naqwtssuaf.ui.main.fragment;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.offlinemap.OfflineMapActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.entity.ContentBean;
import com.bravadex.naqwtssuaf.entity.PowerSavingBean;
import com.bravadex.naqwtssuaf.ui.main.adapter.MainContentAdapter;
import com.sigmob.sdk.videoAd.BaseAdActivity;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PowerContent;

public final class MainFragment extends Fragment {

    @NonNull
    private static final String TAG = decode(new byte[]{}, new byte[]{});

    /**
     * Single shared instance, built through the marker constructor with null; its only job is
     * newInstance.
     */
    @NonNull
    public static final Companion Companion = new Companion(null);

    /**
     * The view fields below are assigned in onCreateView and stay null until then.
     */
    @Nullable
    private RecyclerView recyclerView;

    @Nullable
    private TextView titleView;

    @Nullable
    private ImageView adEntryView;
    @Nullable
    private ImageView offlineMapView;

    private TextView tipsTextView;


    /**
     * Called from the runnable posted in onResume: invalidate schedules a redraw and requestLayout
     * schedules a new measure and layout pass. requireView throws IllegalStateException if the
     * fragment has no view.
     */
    private static final void refreshLayout(MainFragment mainFragment) {

        // Throws NullPointerException if the fragment argument is null.
        Intrinsics.checkNotNullParameter(mainFragment, decode(new byte[]{}, new byte[]{}));


        mainFragment.requireView().invalidate();


        mainFragment.requireView().requestLayout();

    }


    /**
     * Opens the ad activity with an explicit Intent built from the fragment's context.
     * requireContext throws if the fragment is detached.
     */
    private static final void onAdEntryClick(MainFragment mainFragment, View v) {

        Intrinsics.checkNotNullParameter(mainFragment, decode(new byte[]{}, new byte[]{}));


        Intent intent = new Intent(mainFragment.requireContext(), BaseAdActivity.class);

        mainFragment.startActivity(intent);

    }


    // XORs data in place with a repeating key
    private static byte[] xor(byte[] data, byte[] key) {

        int length = data.length;

        int keyLength = key.length;

        int i = 0;

        int j = 0;

        // The two class-name lengths cancel out, so the loop runs exactly data.length times; empty
        // data returns at once.
        while (i < length + MainFragment.class.getName().length() - MainFragment.class.getName().length()) {

            // Wraps the key index before it is used. With 5 data bytes and a 2-byte key, the key
            // indices are 0,1,0,1,0.
            if (j >= keyLength) {

                j = 0;

            }

            data[i] = (byte) (data[i] ^ key[j]);

            i++;

            j++;

        }

        return data;

    }


    private static final void onOfflineMapClick(MainFragment mainFragment, View v) {

        Intrinsics.checkNotNullParameter(mainFragment, decode(new byte[]{}, new byte[]{}));


        Intent intent = new Intent(mainFragment.requireContext(), OfflineMapActivity.class);

        mainFragment.startActivity(intent);

    }


    /**
     * Because xor works in place, the data array afterwards holds the decoded bytes, and decoding
     * the same array again turns it back.
     */
    public static String decode(byte[] data, byte[] key) {

        byte[] decoded = xor(data, key);

        return new String(decoded, StandardCharsets.UTF_8);

    }


    /**
     * Views missing from the layout are skipped by the null checks. Must run after onCreateView
     * fills the fields.
     */
    private final void setupClickListeners() {

        ImageView adEntry = this.adEntryView;

        if (adEntry != null) {

            adEntry.setOnClickListener( (View v) -> {
                MainFragment.onAdEntryClick(this, v);
            });

        }

        ImageView offlineMap = this.offlineMapView;

        if (offlineMap != null) {

            offlineMap.setOnClickListener( (View v) -> {
                MainFragment.onOfflineMapClick(this, v);
            });

        }

    }


    @Override
    @NonNull
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        Intrinsics.checkNotNullParameter(inflater, decode(new byte[]{}, new byte[]{}));

        // container supplies layout params only; false because the fragment framework attaches the
        // returned view itself.
        View viewInflate = inflater.inflate(R.layout.nnNmmmmnNnNnn, container, false);

        this.titleView = viewInflate.findViewById(R.id.l1l1l1l1llLlLll);

        this.adEntryView = viewInflate.findViewById(R.id.llLlL1lLll1llllL);

        this.offlineMapView = viewInflate.findViewById(R.id.iiI11iIiiIiiiiiI);

        this.recyclerView = viewInflate.findViewById(R.id.oOoooOOoOOooOoooO);
        // The result is checked for null before the cast, so a missing id fails here rather than
        // later at setText.
        View viewFindViewById = viewInflate.findViewById(R.id.llLlLlL1lllLllll);
        Intrinsics.checkNotNullExpressionValue(viewFindViewById, decode(new byte[]{}, new byte[]{}));
        this.tipsTextView = (TextView) viewFindViewById;
        ContentBean contentBean = PowerContent.Companion.getContentBean();

        RecyclerView recyclerView = this.recyclerView;

        if (recyclerView != null) {

            // The default LinearLayoutManager orientation is vertical.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        }

        // The adapter is created even when the RecyclerView is absent, so setList below still
        // runs.
        BaseQuickAdapter<PowerSavingBean, BaseViewHolder> mainContentAdapter = new MainContentAdapter(R.layout.mnnnmmMnmnnn);
        if (recyclerView != null) {

            recyclerView.setAdapter(mainContentAdapter);

        }

        mainContentAdapter.setList(contentBean.getPowerSavingTips());
        String tipsText = decode(new byte[]{}, new byte[]{});
        SpannableString spannableString = new SpannableString(tipsText);

        // Span ends are exclusive, so this bolds characters 0 to 5. SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // text inserted at a span's edges unbolded.
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 65, 74, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 118, 127, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextView textView = this.tipsTextView;

        // Mirrors a Kotlin uninitialized-property check: the call always throws, so the null
        // assignment after it is never reached at run time.
        if (textView == null) {

            Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));

            textView = null;

        }

        textView.setText(spannableString);

        // Runs last, so the click lambdas see the view fields assigned above.
        setupClickListeners();

        Intrinsics.checkNotNullExpressionValue(viewInflate, decode(new byte[]{}, new byte[]{}));

        return viewInflate;

    }


    @Override
    public void onResume() {

        super.onResume();

        // post puts the refresh on the main thread's queue, so it runs after the current layout
        // work has finished.
        requireView().post( () -> {MainFragment.refreshLayout(this);});

    }


    public static final class Companion {

        private Companion() {

        }

        /**
         * The marker is ignored; the constructor only delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {

            this();

        }

        @NonNull

        public final MainFragment newInstance() {

            return new MainFragment();

        }

    }
}
