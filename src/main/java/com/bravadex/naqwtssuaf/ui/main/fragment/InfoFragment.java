/*
 * Shows a tabbed news screen whose tabs come from the channel list that the Baidu
 * CpuChannelListManager loads. onCreateView binds the views, builds the manager with this fragment
 * as its listener and asks for the list. onChannelListLoaded turns each returned channel into a
 * NewsFragment page plus a tab title, then posts setupPager to attach ChannelPagerAdapter and the
 * TabLayout. The channelListPending flag stops further requests once a non-empty list has arrived;
 * an empty or null result schedules a retry after 1500 ms.
 */
package com.bravadex.naqwtssuaf.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobads.sdk.api.CpuChannelListManager;
import com.baidu.mobads.sdk.api.CpuChannelResponse;
import com.bravadex.naqwtssuaf.R;
import com.google.android.material.tabs.TabLayout;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.FontScaleDialog;
import kotlin.jvm.internal.Intrinsics;

public final class InfoFragment extends Fragment implements CpuChannelListManager.CpuChannelListListener {
    @NonNull
    public static final Companion companion = new Companion(null);
    @NonNull
    private final String label = decodeString(new byte[]{}, new byte[]{});
    @Nullable
    private TabLayout tabLayout;
    @Nullable
    private ViewPager viewPager;
    @Nullable
    private CpuChannelListManager channelListManager;
    /**
     * Starts true and is set back to true in onCreateView; only a list with at least one channel
     * clears it, and requestChannels does nothing while it is false.
     */
    private boolean channelListPending = true;
    @Nullable
    private ImageView helpButton;

    public static final class Companion {
        private Companion() {}
        
        @NonNull
        public final InfoFragment newInstance() {
            return new InfoFragment();
        }
        
        /**
         * Only delegates to the private constructor, so the static companion field can be built
         * from outside the nested class.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    // XORs the data in place with the repeating key
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        // The class-name lengths cancel, so the loop runs exactly data.length times; with a 3-byte
        // key and 5 data bytes the key indexes go 0,1,2,0,1, and a non-empty data array with an
        // empty key throws on key[0].
        while (i < InfoFragment.class.getName().length() + length - InfoFragment.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        return data;
    }

    /**
     * The caller's array is changed in place, and the XOR result is read as UTF-8.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    /**
     * channelListManager must already be set by onCreateView, or checkNotNull throws; the two
     * decoded strings are passed straight to loadChannelList.
     */
    private final void requestChannels() {
        if (channelListPending) {
            CpuChannelListManager manager = this.channelListManager;
            Intrinsics.checkNotNull(manager);
            manager.loadChannelList(decodeString(new byte[]{},
                    new byte[]{}),
                    decodeString(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Runs from a posted Runnable, so it returns quietly when the fragment has lost its activity;
     * the child fragment manager keeps the page fragments nested under this fragment, and the
     * page-change listener it adds reacts to nothing.
     */
    private static final void setupPager(InfoFragment fragment, List<Fragment> fragments, List<String> titles) {
        Intrinsics.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(fragments, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(titles, decodeString(new byte[]{}, new byte[]{}));
        FragmentActivity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        ChannelPagerAdapter adapter = new ChannelPagerAdapter(fragment.getChildFragmentManager(), fragments, titles);
        ViewPager pager = fragment.viewPager;
        if (pager != null) {
            pager.setAdapter(adapter);
        }
        TabLayout tabs = fragment.tabLayout;
        if (tabs != null) {
            // setupWithViewPager takes its tab titles from the adapter's getPageTitle, so the
            // adapter has to be set on the pager first.
            tabs.setupWithViewPager(fragment.viewPager);
        }
        ViewPager pagerForListener = fragment.viewPager;
        if (pagerForListener != null) {
            pagerForListener.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                }
            });
        }
    }

    /**
     * requireActivity throws if the fragment is detached at click time.
     */
    private static final void showHelpDialog(InfoFragment fragment, View it) {
        Intrinsics.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, decodeString(new byte[]{}, new byte[]{}));
        new FontScaleDialog(activity).show();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        super.onAttach(context);
    }

    
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, decodeString(new byte[]{}, new byte[]{}));
        View rootView = inflater.inflate(R.layout.mmMnmMmMmmMmnnmmM, container, false);
        this.tabLayout = rootView.findViewById(R.id.oOOoOOoOOOOOoOooOOo);
        this.viewPager = rootView.findViewById(R.id.oOOOoooOOoOOOOooO);
        this.helpButton = rootView.findViewById(R.id.oOOOooOOOOoOOOOo);
        decodeString(new byte[]{}, new byte[]{});
        // The manager gets the application context rather than the fragment's, and reports back
        // through this fragment's listener methods.
        channelListManager = new CpuChannelListManager(requireContext().getApplicationContext(), this);
        if (helpButton != null) {
            helpButton.setOnClickListener(view -> showHelpDialog(this, view));
        }
        // Forcing the flag true means each recreated view requests the list again, even if an
        // earlier view already loaded it.
        channelListPending = true;
        requestChannels();
        return rootView;
    }

    @Override
    public void onChannelListLoaded(@Nullable List<CpuChannelResponse> list) {
        StringBuilder append = new StringBuilder().append(decodeString(new byte[]{}, new byte[]{}));
        append.append(list != null ? Integer.valueOf(list.size()) : null);
        // A null or empty list takes the else branch and schedules a retry; a list of one or more
        // channels builds the pages.
        if (list != null && list.size() >= 1) {
            int numChannels = list.size();
            List titles = new ArrayList();
            List fragments = new ArrayList();
            if (numChannels > 0) {
                int i = 0;
                channelListPending = false;
                // Builds one NewsFragment per channel, storing the channel id in its arguments,
                // and keeps titles in the same order; with 3 channels the loop handles indexes 0,
                // 1, 2 and breaks when index+1 reaches 3.
                while (true) {
                    int index = i;
                    CpuChannelResponse channelInfo = list.get(index);
                    int channelId = channelInfo.getChannelId();
                    String channelName = channelInfo.getChannelName();
                    Fragment fragment = new NewsFragment();
                    Bundle fragmentArgs = new Bundle();
                    fragmentArgs.putInt(decodeString(new byte[]{}, new byte[]{}), channelId);
                    fragment.setArguments(fragmentArgs);
                    fragments.add(fragment);
                    // A channel with a null name throws here, after its fragment was already
                    // added, so the two lists would differ in length.
                    Intrinsics.checkNotNullExpressionValue(channelName, decodeString(new byte[]{}, new byte[]{}));
                    titles.add(channelName);
                    if (index + 1 >= numChannels) {
                        break;
                    }
                    i = index + 1;
                }
                View pager = viewPager;
                if (pager != null) {
                    // Posting defers the adapter setup to the pager's message queue; if viewPager
                    // is null the pages are built but never shown.
                    pager.post(() -> setupPager(this, fragments, titles));
                    return;
                }
            }
        } else {
            View pager = viewPager;
            if (pager != null) {
                // Retries keep coming every 1500 ms, because channelListPending stays true, until
                // a non-empty list arrives; with no viewPager no retry is scheduled.
                pager.postDelayed(() -> retryLoadChannels(this), 1500L);
            }
            return;
        }
    }

    private static final void retryLoadChannels(InfoFragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, decodeString(new byte[]{}, new byte[]{}));
        fragment.requestChannels();
    }

    /**
     * Errors are only logged with the message and code; unlike an empty result, no retry is
     * scheduled.
     */
    @Override
    public void onChannelListError(@Nullable String str, int code) {
        Log.e(InfoFragment.class.getSimpleName(), new StringBuilder().append(decodeString(new byte[]{}, new byte[]{})).append(str)
                .append(decodeString(new byte[]{}, new byte[]{})).append(code).toString());
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
    }
    
    /**
     * Serves the page fragments and tab titles as parallel lists indexed by position, so titles
     * must be at least as long as fragments.
     */
    public static final class ChannelPagerAdapter extends FragmentPagerAdapter {
        @NonNull
        private final List<Fragment> fragments;
        @NonNull
        private final List<String> titles;

        // XORs the data in place with the repeating key
        private static byte[] xorBytes(byte[] data, byte[] key) {
            int length = data.length;
            int keyLength = key.length;
            int i = 0;
            int keyIndex = 0;
            // As in the outer class, the name lengths cancel and the loop covers every byte of
            // data.
            while (i < ChannelPagerAdapter.class.getName().length() + length - ChannelPagerAdapter.class.getName().length()) {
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
            byte[] decoded = xorBytes(data, key);
            return new String(decoded, StandardCharsets.UTF_8);
        }

        @Override
        @Nullable
        public CharSequence getPageTitle(int position) {
            // Indexes titles by the same position as getItem; a shorter titles list throws
            // IndexOutOfBoundsException here.
            return this.titles.get(position);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        @NonNull
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        public ChannelPagerAdapter(@Nullable FragmentManager fragmentManager, @NonNull List<? extends Fragment> fragments, @NonNull List<String> titles) {
            // Behavior 1 is FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only
            // the visible page is resumed and the others stay started.
            super(fragmentManager, 1);
            Intrinsics.checkNotNullParameter(fragments, decodeString(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(titles, decodeString(new byte[]{}, new byte[]{}));
            // A null fragment manager has already been passed to super when this check throws.
            Intrinsics.checkNotNull(fragmentManager);
            // Keeps the caller's lists rather than copies, so later changes to them show up in
            // getCount and getItem.
            this.fragments = (List<Fragment>) fragments;
            this.titles = titles;
        }
    }
}
