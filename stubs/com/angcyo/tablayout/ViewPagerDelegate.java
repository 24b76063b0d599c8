package com.angcyo.tablayout;

/**
 * Stand-in for DslTabLayout's (angcyo) ViewPagerDelegate: how the tab strip reads and moves the pager.
 * Only the members the app calls.
 */
public interface ViewPagerDelegate {
    int onGetCurrentItem();

    void onSetCurrentItem(int fromIndex, int toIndex, boolean reselect, boolean fromUser);
}
