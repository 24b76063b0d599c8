/*
 * Checks that the font scale picked on the dialog's seek bar is used when BridgeActivity opens.
 * The test selects the News tab and opens the dialog. It taps the bar at its left end and then far
 * past its right end. After each tap it launches a fresh BridgeActivity and compares its fontScale
 * and a 16sp text size with the expected scale.
 */
package cn.jpush.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.res.Configuration;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.ui.main.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.xiaomi.mipush.sdk.BridgeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BActivityTest {

    /** News tab, help icon, a tap on the dialog's bar at x, then close. */
    private void chooseInDialog(MainActivity main, float x) {
        main.findViewById(R.id.oOOOooOOOOoOOOOo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View bar = dialog.findViewById(R.id.seek_bar_font_scale);
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same x make a tap. x 0 lands on the bar's minimum, and x 10000
        // lies past the bar's width, so it lands on the maximum.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
        dialog.findViewById(R.id.iv_close).performClick();
        assertFalse(dialog.isShowing());
    }

    private void assertOpensAt(float scale) {
        BridgeActivity screen = Robolectric.buildActivity(BridgeActivity.class).setup().get();
        // A small tolerance, because fontScale is a float.
        assertEquals(scale, screen.getResources().getConfiguration().fontScale, 0.001f);
        TextView version = screen.findViewById(R.id.version_text);
        // The copy starts from the app context's configuration, so only fontScale differs from the
        // current one.
        Configuration scaled = new Configuration(screen.getApplicationContext().getResources().getConfiguration());
        scaled.fontScale = scale;
        DisplayMetrics metrics = screen.createConfigurationContext(scaled).getResources().getDisplayMetrics();
        // The expected size is 16sp converted with metrics at the chosen scale, then rounded by
        // adding 0.5 and truncating. For example, scale 1.5 at density 1 gives 24 + 0.5, which
        // truncates to 24.
        assertEquals((int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, metrics) + 0.5f), version.getTextSize(), 0.01f);
    }

    @Test
    public void screensOpenAtTheScaleChosenInTheDialog() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            // contentEquals compares the tab's CharSequence text without converting it to a
            // String.
            if ("News".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        // Runs the work the tab selection queued, so the News content with its help icon is in
        // place before the click.
        shadowOf(Looper.getMainLooper()).idle();

        chooseInDialog(main, 0);
        assertOpensAt(0.7f);

        chooseInDialog(main, 10000);
        assertOpensAt(1.5f);
        // A second launch still opens at 1.5, so the chosen scale persists across launches.
        assertOpensAt(1.5f);
    }
}
