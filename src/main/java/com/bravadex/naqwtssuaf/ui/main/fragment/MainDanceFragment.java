/*
 * Shows a three-page ViewPager2 in which each page is a DanceFragment built for its position, and
 * hands the pager and a DslTabLayout to ViewPager2Delegate.binder to connect. It also has a
 * Companion factory and the same in-place XOR decodeString helper as LifeAssistantFragment.
 */
package com.bravadex.naqwtssuaf.ui.main.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.ui.main.view.ViewPager2Delegate;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MainDanceFragment extends BaseFragment {

    @NonNull
    public static final Companion Companion = new Companion(null);

    public MainDanceFragment() {
        super(R.layout.nmnnnnnnnNnnNnNm);
    }

    @Override
    public void initViews(@NonNull View rootView) {
        DslTabLayout tabLayout = rootView.findViewById(R.id.oOOoOOoOOOOOoOooOOo);
        ViewPager2 viewPager2 = rootView.findViewById(R.id.nnNnNnNnNnNnmnnnnN);
        // Passing this fragment gives the adapter this fragment's child fragment manager and
        // lifecycle, so the pages live and are restored as its children.
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                // Fixed page count, so createFragment only receives positions 0, 1 and 2.
                return 3;
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Each page gets its own DanceFragment, with the position telling it which page it
                // is.
                return DanceFragment.COMPANION.newInstance(position);
            }
        });
        // Connects the pager and the tab layout through the delegate's shared binder.
        ViewPager2Delegate.binder.bind(viewPager2, tabLayout);
    }

    /* --------------------------------------------------------------------- */
    /*                          Inner Class: Companion                        */
    /* --------------------------------------------------------------------- */

    public static final class Companion {

        private Companion() {
        }

        /**
         * Only called with null to build the static Companion field; the marker is ignored.
         */
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Create a new MainDanceFragment instance
         */
        @NonNull
        public final MainDanceFragment newInstance() {
            return new MainDanceFragment();
        }
    }

    // XORs the data in place with the repeating key
    private static byte[] xorDecode(byte[] encrypted, byte[] key) {
            int keyIdx = 0;
            int keyLen = key.length;
            int total = encrypted.length;
            // The class-name lengths cancel, so the loop runs encrypted.length times while keyIdx
            // cycles through the key.
            for (int i = 0; i < total + MainDanceFragment.class.getName().length() - MainDanceFragment.class.getName().length(); i++) {
                if (keyIdx >= keyLen) {
                    keyIdx = 0;
                }
                // Changes the caller's array in place. An empty key with non-empty data throws
                // ArrayIndexOutOfBoundsException at key[0].
                encrypted[i] = (byte) (encrypted[i] ^ key[keyIdx]);
                keyIdx++;
            }
            return encrypted;
        }

        /**
         * 返回 UTF-8 字符串
         */
    public static String decodeString(byte[] encryptedStr, byte[] key) {
            return new String(xorDecode(encryptedStr, key), StandardCharsets.UTF_8);
        }
}
