/*
 * Merges the setUserVisibleHint paging signal and the fragment lifecycle into a single
 * onUserVisibilityChanged callback, which fires only while a view exists. Three flags are shared:
 * userVisible holds the latest hint, viewCreated is set once createContentView returns, and paused
 * is set after onPause. A hint that arrives before the view exists is stored and replayed from
 * onCreateView. A pause reports hidden and a later resume reports visible again, and destroying
 * the view clears all three flags.
 */
package com.bravadex.naqwtssuaf.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BasePreLoadFragment extends Fragment {
    
    private boolean userVisible = false;
    boolean viewCreated = false;
    boolean paused = false;

    @Override
    public @Nullable View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = this.createContentView(inflater, container);
        // Set before the replay, so that hint changes arriving from now on are passed straight
        // through.
        this.viewCreated = true;
        if (this.userVisible) {
            this.onUserVisibilityChanged(true);
        }

        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCreated = false;
        this.userVisible = false;
        this.paused = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (this.userVisible && this.viewCreated) {
            this.onUserVisibilityChanged(false);
        }

        this.paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The paused check keeps the first resume from repeating the visible event already sent by
        // onCreateView or the hint. Because paused stays true until onDestroyView, every later
        // resume fires.
        if (this.userVisible && this.viewCreated && this.paused) {
            this.onUserVisibilityChanged(true);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only real changes are reported. The callback sees the new value before it is stored, and
        // without a view the value is only stored, for onCreateView to replay.
        if (this.userVisible != isVisibleToUser) {
            if (this.viewCreated) {
                this.onUserVisibilityChanged(isVisibleToUser);
            }

            this.userVisible = isVisibleToUser;
        }

    }

    public abstract View createContentView(LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void onUserVisibilityChanged(boolean isVisibleToUser);
}
