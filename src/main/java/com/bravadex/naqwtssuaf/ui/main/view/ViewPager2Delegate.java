/*
 * Keeps a ViewPager2 and an optional DslTabLayout in step in both directions. The constructor
 * registers the delegate as the pager's page-change callback and, if there is a tab layout, hands
 * itself to it through setupViewPager. From then on, pager scroll and selection events are
 * forwarded to the tab layout. The tab layout reads and changes the pager's page through
 * onGetCurrentItem and onSetCurrentItem. ViewPager2Binder.bind creates a delegate without keeping
 * it, so the pager's callback registration is what keeps it reachable.
 */
package com.bravadex.naqwtssuaf.ui.main.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.angcyo.tablayout.ViewPagerDelegate;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ViewPager2Delegate extends ViewPager2.OnPageChangeCallback implements ViewPagerDelegate {

    /**
     * May be null. Each forwarding method then does nothing, and only the pager side is wired.
     */
    @Nullable
    private final DslTabLayout tabLayout;
    @NonNull
    private final androidx.viewpager2.widget.ViewPager2 pager;
    @NonNull
    public static final ViewPager2Delegate.ViewPager2Binder binder = new ViewPager2Delegate.ViewPager2Binder(null);

    public ViewPager2Delegate(@NonNull ViewPager2 pager, @Nullable DslTabLayout tabLayout) {
        super();
        Intrinsics.checkNotNullParameter(pager, decodeString(new byte[] {},new byte[] {}));
        this.pager = pager;
        this.tabLayout = tabLayout;
        // Registration happens in the constructor, so every delegate is listening to its pager as
        // soon as it exists.
        this.pager.registerOnPageChangeCallback(this);
        // The field is read into a local once and then null-checked before use.
        DslTabLayout layout = this.tabLayout;
        if (layout != null) {
            layout.setupViewPager(this);
        }

    }

    public static String decodeString(byte[] data, byte[] key) {
        xorBytes(data, key);
        return new String(data, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the key, repeating the key as needed
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int keyLength = key.length;
        for (int i = 0, j = 0; i < data.length + data.getClass().getName().length() - data.getClass().getName().length(); i++, j++) {
            if (j >= keyLength) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ key[j]);
        }
        return data;
    }


    @Nullable
    public final DslTabLayout getTabLayout() {
        return this.tabLayout;
    }

    @Override
    public int onGetCurrentItem() {
        // Lets the tab layout read which page is showing.
        return this.pager.getCurrentItem();
    }

    @Override
    public void onSetCurrentItem(int prevPosition, int position, boolean smoothScroll, boolean fromTap) {
        // Scrolling is smooth only for a move of at most one page: 2 to 3 animates, 0 to 4 jumps.
        // The smoothScroll and fromTap arguments are not used here.
        this.pager.setCurrentItem(position, Math.abs(position - prevPosition) <= 1);
    }


    @NonNull
    public final ViewPager2 getPager() {
        return this.pager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Forwards the pager's scroll state so the tab layout can follow drags and settling.
        DslTabLayout layout = this.tabLayout;
        if (layout != null) {
            layout.onPageScrollStateChanged(state);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Passes the scroll fraction through, so the tab indicator can track the pager between
        // pages.
        DslTabLayout layout = this.tabLayout;
        if (layout != null) {
            layout.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }

    }

    @Override
    public void onPageSelected(int position) {
        // Makes the tab layout select the tab for a page reached by swiping.
        DslTabLayout layout = this.tabLayout;
        if (layout != null) {
            layout.onPageSelected(position);
        }

    }

    /**
     * Has no state. It exists to offer bind, and its marker constructor only forwards to the
     * private one.
     */
    public static final class ViewPager2Binder {
        private ViewPager2Binder() {
        }

        public ViewPager2Binder(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public static String decodeString(byte[] data, byte[] key) {
            xorBytes(data, key);
            return new String(data, StandardCharsets.UTF_8);
        }

        // XORs the data in place with the key, repeating the key as needed
        private static byte[] xorBytes(byte[] data, byte[] key) {
            int keyLength = key.length;
            for (int i = 0, j = 0; i < data.length + data.getClass().getName().length() - data.getClass().getName().length(); i++, j++) {
                if (j >= keyLength) {
                    j = 0;
                }
                data[i] = (byte) (data[i] ^ key[j]);
            }
            return data;
        }

        /**
         * The new delegate is not returned or stored. Calling bind twice on the same pager
         * registers two callbacks.
         */
        public final void bind(@NonNull ViewPager2 pager, @Nullable DslTabLayout tabLayout) {
            Intrinsics.checkNotNullParameter(pager, decodeString(new byte[] {},new byte[] {}));
            new ViewPager2Delegate(pager, tabLayout);
        }
    }
}
