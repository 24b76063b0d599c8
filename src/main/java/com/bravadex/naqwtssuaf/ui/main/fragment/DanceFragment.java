/*
 * Shows a vertical list of DanceBean entries in the fragment_dance layout, choosing the list from
 * an integer type held in the fragment's arguments. Companion.newInstance writes that type into
 * the arguments Bundle, and initViews later reads it through loadDances, so arguments must be set
 * before the view is built. Tapping a row passes the tapped entry to ScreenCaptureRequestActivity
 * with the hosting activity. Every Bundle key and null-check message is produced at runtime by one
 * of the two xorDecode copies.
 */
package com.bravadex.naqwtssuaf.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.entity.DanceBean;
import com.bravadex.naqwtssuaf.ui.main.adapter.DanceAdapter;
import com.qiniu.pili.droid.streaming.screen.ScreenCaptureRequestActivity;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DanceFragment extends BaseFragment {


    /**
     * Holds the static-style helpers, so callers write DanceFragment.COMPANION.newInstance(type)
     * rather than calling the constructor directly.
     */
    @NonNull
    public static final Companion COMPANION = new Companion(null);
    /**
     * The three constants are the only type values loadDances recognises; any other value yields
     * an empty list.
     */
    private static final int TYPE_DEFAULT = 0;
    private static final int TYPE_SECOND = 1;
    private static final int TYPE_THIRD = 2;


    public DanceFragment() {
        super(R.layout.fragment_dance);
    }


    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        // XOR-decodes the bytes in place with a repeating key
        private static byte[] xorBytes(byte[] bytes, byte[] key) {
            // j indexes the key and is reset to 0 when it reaches key.length, so a 2-byte key is
            // applied as k0,k1,k0,k1 across the input.
            int j = 0;
            // The two getName().length() terms cancel, so the loop visits each index of bytes
            // exactly once.
            for (int i = 0; i < bytes.length + Companion.class.getName().length() - Companion.class.getName().length(); i++) {
                if (j >= key.length) {
                    j = 0;
                }
                // The input array itself is overwritten, so callers must not reuse the passed
                // array expecting its original contents.
                bytes[i] = (byte) (bytes[i] ^ key[j]);
                j++;
            }
            return bytes;
        }

        /**
         * Decodes the XOR result as UTF-8, so the key must turn the input into valid UTF-8 for a
         * readable string.
         */
        public static String xorDecode(byte[] bytes, byte[] key) {
            return new String(xorBytes(bytes, key), StandardCharsets.UTF_8);
        }

        public final int getTypeDefault() {
            return DanceFragment.getTypeDefault();
        }

        public final int getTypeSecond() {
            return DanceFragment.getTypeSecond();
        }

        public final int getTypeThird() {
            return DanceFragment.getTypeThird();
        }

        /**
         * Stores type in the arguments before returning, which is what loadDances reads once the
         * view exists.
         */
        @NonNull
        public final DanceFragment newInstance(int type) {
            DanceFragment fragment = new DanceFragment();
            Bundle bundle = new Bundle();
            bundle.putInt(xorDecode(new byte[]{}, new byte[]{}), type);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    @Override
    public void initViews(@NonNull View view) {
        Intrinsics.checkNotNullParameter(view, xorDecode(new byte[]{}, new byte[]{}));

        RecyclerView rv = view.findViewById(R.id.recycler_view);
        // Uses the fragment's context for a default vertical LinearLayoutManager.
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        DanceAdapter adapter = new DanceAdapter();
        rv.setAdapter(adapter);


        List<DanceBean> list = loadDances();
        Intrinsics.checkNotNull(list, xorDecode(new byte[]{}, new byte[]{}));
        // Copies the loaded list into a mutable list before giving it to the adapter, because the
        // lists returned by loadDances may be read-only.
        adapter.setList((Collection) CollectionsKt.toMutableList(list));

        adapter.setOnItemClickListener((adapter1, view1, position) -> {
            Intrinsics.checkNotNullParameter(DanceFragment.this, xorDecode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(adapter, xorDecode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(adapter1, xorDecode(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(view1, xorDecode(new byte[]{}, new byte[]{}));
            FragmentActivity activity = DanceFragment.this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, xorDecode(new byte[]{}, new byte[]{}));
            // Looks up the tapped entry by its position at click time, so the current adapter
            // contents decide what is launched.
            ScreenCaptureRequestActivity.companion.launch(activity, adapter.getItem(position));

        });
    }

    private List<DanceBean> loadDances() {
        Bundle arguments = getArguments();
        // Bundle.getInt returns 0 when the key is absent, so arguments without the key fall into
        // the TYPE_DEFAULT branch; only null arguments give a null type.
        Integer type = (arguments != null) ? arguments.getInt(xorDecode(new byte[]{}, new byte[]{}))
                : null;
        if (type != null && type == TYPE_DEFAULT) {
            return CollectionsKt.listOf(new DanceBean[] {
            });

        } else if (type != null && type == TYPE_SECOND) {
            return CollectionsKt.listOf(new DanceBean[] {
            });

        } else if (type != null && type == TYPE_THIRD) {
            return CollectionsKt.listOf(new DanceBean[] {
            });

        } else {
            // Reached for null arguments or a type outside 0 to 2, for example 5, leaving the list
            // empty.
            return CollectionsKt.emptyList();

        }
    }

    /**
     * Returns the constant that Companion.getTypeDefault forwards to; the other two getters work
     * the same way.
     */
    public static final int getTypeDefault() {
        return TYPE_DEFAULT;
    }

    public static final int getTypeSecond() {
        return TYPE_SECOND;
    }

    public static final int getTypeThird() {
        return TYPE_THIRD;
    }


    // XOR-decodes the bytes in place with a repeating key
    private static byte[] xorBytes(byte[] bytes, byte[] key) {
        // Same wrapping key walk as the Companion copy, kept here for the instance methods that
        // decode keys.
        int j = 0;
        for (int i = 0; i < bytes.length + DanceFragment.class.getName().length() - DanceFragment.class.getName().length(); i++) {
            if(j >= key.length){
                j=0;
            }
            bytes[i] = (byte) (bytes[i] ^ key[j]);
            j++;
        }
        return bytes;
    }

    public static String xorDecode(byte[] bytes, byte[] key) {
        return new String(xorBytes(bytes, key), StandardCharsets.UTF_8);
    }
}
