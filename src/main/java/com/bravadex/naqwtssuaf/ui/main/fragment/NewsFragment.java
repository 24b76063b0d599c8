/*
 * Builds a new CpuAdView each time the view is created, for the channel id read from the
 * fragment's arguments.
 */
package com.bravadex.naqwtssuaf.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.CpuAdView;

/** One news channel of InfoFragment: the content SDK's feed for the channel id in its arguments. */
public final class NewsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws when the fragment has no arguments, and getInt yields 0 when the
        // key is missing.
        int channelId = requireArguments().getInt(InfoFragment.decodeString(new byte[]{}, new byte[]{}));
        return new CpuAdView(requireContext(), InfoFragment.decodeString(new byte[]{}, new byte[]{}), channelId);
    }
}
