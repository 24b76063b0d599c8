package com.angcyo.tablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for angcyo's DslTabLayout (not served): a horizontal strip whose children are the tabs.
 * A tap selects that tab and moves the pager through the ViewPagerDelegate; a page change from the
 * pager selects its tab. The selected tab is the child whose isSelected() is true. No indicator.
 */
public class DslTabLayout extends LinearLayout {

    private ViewPagerDelegate viewPagerDelegate;
    private int currentItemIndex = -1;

    public DslTabLayout(Context context) {
        this(context, null);
    }

    public DslTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> {
            int from = currentItemIndex;
            int to = indexOfChild(v);
            select(to);
            if (viewPagerDelegate != null) {
                viewPagerDelegate.onSetCurrentItem(from, to, from == to, true);
            }
        });
    }

    public void setupViewPager(ViewPagerDelegate viewPagerDelegate) {
        this.viewPagerDelegate = viewPagerDelegate;
        select(viewPagerDelegate.onGetCurrentItem());
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        select(position);
    }

    private void select(int index) {
        currentItemIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }
}
