/*
 * Opens the Font tab and checks two behaviours. First, the seek bar scales every sample text view
 * by one factor tied to its progress. Second, when the write-settings app op is refused, the apply
 * button shows a dialog whose button dismisses it without starting any activity. Sizes are
 * compared in dp, so the check does not depend on the screen density in use.
 */
package com.bravadex.naqwtssuaf.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.Process;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.ui.main.MainActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FontFragmentTest {

    private MainActivity activity;

    @Before
    public void openFontTab() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("Font".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getTextSize returns pixels, and dividing by density gives dp. For sizes set in sp, this
     * equals the sp value only while the font scale is 1.
     */
    private float size(int id) {
        float density = activity.getResources().getDisplayMetrics().density;
        return ((TextView) activity.findViewById(id)).getTextSize() / density;
    }

    @Test
    public void movingTheSeekBarResizesTheSamplesByTheStep() {
        SeekBar seekBar = activity.findViewById(R.id.nnNnnNnmnnNnmnnN);
        // The three asserted points fit factor = 0.85 + 0.15 × progress. Progress 0 gives 0.85, 1
        // gives 1.0, and 4 gives 1.45, so at the starting progress of 1 the samples show their
        // base sizes.
        assertEquals(1, seekBar.getProgress());
        assertEquals(16f, size(R.id.mmMnmMmMnnmMmMnm), 0.01f);

        // Calls the listener directly with fromUser true instead of calling setProgress, so only
        // the listener's code runs and the bar's own progress is left unchanged.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 4, true);
        assertEquals(16f * 1.45f, size(R.id.mmMnmMmMnnmMmMnm), 0.01f);
        assertEquals(16f * 1.45f, size(R.id.i1iIiIiIiIii111i), 0.01f);
        assertEquals(16f * 1.45f, size(R.id.iiIiiiiiiIiIi), 0.01f);
        assertEquals(16f * 1.45f, size(R.id.llLlL1ll1lL1lLlLl), 0.01f);
        // Each sample keeps its own base size (24 and 14 here) while all of them share one factor,
        // so their relative sizes hold.
        assertEquals(24f * 1.45f, size(R.id.i1iI11iIiIiIiI11iI), 0.01f);
        assertEquals(14f * 1.45f, size(R.id.oOoOoOooooOoOoOoooo), 0.01f);

        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 0, true);
        assertEquals(24f * 0.85f, size(R.id.i1iI11iIiIiIiI11iI), 0.01f);
    }

    @Test
    public void applyWithoutWriteSettingsAsksForThePermissionFirst() {
        AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        // Puts the write-settings app op in the errored mode for this uid and package, which the
        // test uses as the not-granted state.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), activity.getPackageName(), AppOpsManager.MODE_ERRORED);

        activity.findViewById(R.id.oOoOOooOoooOoOoOooo).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's button closes it. A null from getNextStartedActivity shows that neither the
        // apply click nor this button started any activity.
        dialog.findViewById(R.id.mmMmMmMnnmmMmMmmM).performClick();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
