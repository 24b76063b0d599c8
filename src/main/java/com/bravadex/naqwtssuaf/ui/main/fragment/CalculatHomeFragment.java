/*
 * Shows a home screen of three linear layouts, each of which opens its own activity when tapped:
 * CeLiangActivity, ParseActivity or ReLiangActivity. onCreateView inflates the layout, looks up
 * the three rows, stores them in fields and only then binds their click listeners, so the fields
 * must be set before bindClickListeners runs. Instances come from the static Companion's create
 * method. A per-class XOR helper builds the messages passed to the Kotlin null checks.
 */
package com.bravadex.naqwtssuaf.ui.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.ui.main.activity.CeLiangActivity;
import com.bravadex.naqwtssuaf.ui.main.activity.ParseActivity;
import com.bravadex.naqwtssuaf.ui.main.activity.ReLiangActivity;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CalculatHomeFragment extends Fragment implements View.OnClickListener {
    @NonNull
    private static final String tag = decodeString(new byte[]{}, new byte[]{});
    /**
     * Static factory holder, in the shape of a Kotlin companion object, built through its marker
     * constructor.
     */
    @NonNull
    public static final CalculatHomeFragment.Companion Companion = new CalculatHomeFragment.Companion(null);

    /**
     * These three fields are null until onCreateView assigns them from the inflated layout;
     * bindClickListeners throws if any is still null.
     */
    private LinearLayout ceLiangLayout;
    private LinearLayout parseLayout;
    private LinearLayout reLiangLayout;

    public static String decodeString(byte[] data, byte[] key) {
        data = xorBytes(data, key);
        return new String(data, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;
        int index = 0;

        // The class-name lengths cancel, so every data byte is XORed exactly once with the
        // wrapping key.
        for (int nameLength = CalculatHomeFragment.class.getName().length(); index < dataLength + nameLength - CalculatHomeFragment.class.getName().length(); ++keyIndex) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }

            data[index] = (byte) (data[index] ^ key[keyIndex]);
            ++index;
        }

        return data;
    }

    private void bindClickListeners() {
        LinearLayout layout = this.ceLiangLayout;
        View target;
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // is never reached and setOnClickListener only runs on a found layout.
        if (layout == null) {
            String message = decodeString(new byte[]{}, new byte[]{});
            Intrinsics.throwUninitializedPropertyAccessException(message);
            layout = null;
        }

        target = layout;
        // The lambda captures this, so the static handler receives the fragment and can start the
        // activity from it.
        target.setOnClickListener(view -> onCeLiangClick(this, view));
        layout = this.parseLayout;
        if (this.parseLayout == null) {
            String message = decodeString(new byte[]{}, new byte[]{});
            Intrinsics.throwUninitializedPropertyAccessException(message);
            layout = null;
        }

        target = layout;
        target.setOnClickListener(view -> onParseClick(this, view));
        layout = this.reLiangLayout;
        if (this.reLiangLayout == null) {
            String message = decodeString(new byte[]{}, new byte[]{});
            Intrinsics.throwUninitializedPropertyAccessException(message);
            layout = null;
        }

        target = layout;
        target.setOnClickListener(view -> onReLiangClick(this, view));
    }

    private static final void onCeLiangClick(CalculatHomeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
        // The explicit intent uses the host activity as its context and is started through the
        // fragment.
        Intent intent = new Intent(fragment.getActivity(), CeLiangActivity.class);
        fragment.startActivity(intent);
    }

    private static final void onParseClick(CalculatHomeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(fragment.getActivity(), ParseActivity.class);
        fragment.startActivity(intent);
    }

    private static final void onReLiangClick(CalculatHomeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(fragment.getActivity(), ReLiangActivity.class);
        fragment.startActivity(intent);
    }

    /**
     * Clicks go to the lambdas set in bindClickListeners, not to this method, which has an empty
     * body.
     */
    @Override
    public void onClick(@Nullable View v) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, decodeString(new byte[]{}, new byte[]{}));
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.oOooOOoOOoOOOoOooO, container, false);
        View child = view.findViewById(R.id.iiI11iiIiI11iIiiI);
        // Each findViewById result is null-checked before the cast, so a layout missing one of
        // these ids fails here rather than later in bindClickListeners.
        Intrinsics.checkNotNullExpressionValue(child, decodeString(new byte[]{}, new byte[]{}));
        this.ceLiangLayout = (LinearLayout)child;
        child = view.findViewById(R.id.i1i1i1iIiIiIiIiIi);
        Intrinsics.checkNotNullExpressionValue(child, decodeString(new byte[]{}, new byte[]{}));
        this.parseLayout = (LinearLayout)child;
        child = view.findViewById(R.id.mnnmmmmmMmmmM);
        Intrinsics.checkNotNullExpressionValue(child, decodeString(new byte[]{}, new byte[]{}));
        this.reLiangLayout = (LinearLayout)child;
        // Has to come after all three fields are assigned, because it reads them.
        this.bindClickListeners();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        decodeString(new byte[]{}, new byte[]{});
        decodeString(new byte[]{}, new byte[]{});
    }

    public static final class Companion {
        /**
         * The public marker constructor only delegates to this private one; the static Companion
         * field is built through it with a null marker.
         */
        private Companion() {
        }

        @NonNull
        public final CalculatHomeFragment create() {
            return new CalculatHomeFragment();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
