/*
 * Opens the Tools tab and checks what each of its eight tiles does. Five tiles start an activity
 * whose class the test names, and the flashlight tile opens FlashLightDialog. Two tiles first show
 * a permission prompt and start nothing when the permission is not granted. Tiles are addressed by
 * index into TILES, so the index tables in the tests must stay in step with it.
 */
package com.bravadex.naqwtssuaf.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import cn.veltelio.common.base.MWActivity;

import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.ui.main.MainActivity;
import com.bravadex.naqwtssuaf.ui.main.dialog.FlashLightDialog;
import com.google.android.material.tabs.TabLayout;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.socialize.douyin.DYCallbackActivity;
import com.valratra.im.uikit.internal.preview.ImagePreviewActivity;

import io.rong.push.notification.RongBridgeActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LifeAssistantFragmentTest {

    /**
     * View ids of the eight tiles, in the order the tests index them. tilesOpenTheirTools uses
     * indexes 0, 2, 3, 4 and 6, and the other tests use indexes 1, 5 and 7.
     */
    private static final int[] TILES = {
            R.id.oOOoOOOoOOoOoOoOoO, R.id.l11llLlL1lL1ll1, R.id.oOoooooOOOoOOooOO, R.id.i1iIiiI11iI1iI1i,
            R.id.oOOoooOOooOooOoooOo, R.id.l1111lL1lLl11, R.id.iiI11i1iIiIii1i, R.id.mnmnmMmMmMmnmMmMmM
    };

    /**
     * Builds a new activity on every call and selects the tab whose title equals the tab_tools
     * string. It then runs the pending fragment transactions, so the tiles exist before any
     * lookup.
     */
    private static MainActivity openToolsTab() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (activity.getString(R.string.tab_tools).contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity;
    }

    @Test
    public void tilesOpenTheirTools() {
        MainActivity activity = openToolsTab();
        // tiles[i] and screens[i] describe one tile. For example, index 3 in TILES must start
        // UmengNotifyClickActivity.
        int[] tiles = {0, 2, 3, 4, 6};
        Class<?>[] screens = {DYCallbackActivity.class, ImagePreviewActivity.class, UmengNotifyClickActivity.class,
                RongBridgeActivity.class, MWActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(TILES[tiles[i]]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void flashlightTileOpensTheDialogWhichStopsAtTheHiddenCameraService() {
        MainActivity activity = openToolsTab();
        activity.findViewById(TILES[5]).performClick();
        // the dialog's view is made and its close handler set; then getSystemService("") gives null
        NullPointerException stop = assertThrows(NullPointerException.class,
                () -> shadowOf(Looper.getMainLooper()).idle());
        assertTrue(Arrays.stream(stop.getStackTrace()).anyMatch(frame ->
                frame.getClassName().equals(FlashLightDialog.class.getName())
                        && frame.getMethodName().equals("onViewCreated")));
    }

    @Test
    public void soundMeterTileAsksThePermissionFirstAndStaysClosedWhenDenied() {
        MainActivity activity = openToolsTab();
        activity.findViewById(TILES[1]).performClick();
        // The click alone shows the prompt and starts nothing yet.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Confirming the prompt and idling runs the permission request. With no permission granted
        // in the test, this must lead to exactly one toast and still no started activity.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void lightMeterTileAsksThePermissionFirstAndStaysClosedWhenDenied() {
        MainActivity activity = openToolsTab();
        activity.findViewById(TILES[7]).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());

        // Same flow for the tile at index 7, without the toast check.
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
