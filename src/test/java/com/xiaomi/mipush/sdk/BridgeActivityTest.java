/*
 * Checks the about page, BridgeActivity. MainActivity's About menu item must start it, and it must
 * show the version text. Its permission row must open AMapPermissionActivity, whose ListView lists
 * WRITE_SETTINGS. Its common row must open MBCommonActivity, whose CustomWebView loads common.html
 * from the app's assets.
 */
package com.xiaomi.mipush.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.ui.main.MainActivity;
import com.bravadex.naqwtssuaf.views.CustomWebView;
import com.mbridge.msdk.activity.MBCommonActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BridgeActivityTest {

    @Test
    public void theMenuOpensTheAboutPageWithTheVersion() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MenuBuilder menu = new MenuBuilder(main);
        // The options menu is inflated into a MenuBuilder made here, and the item is found by its
        // title. If no item is titled About, nothing is started, getNextStartedActivity returns
        // null, and getComponent throws.
        main.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            if ("About".contentEquals(item.getTitle())) {
                main.onOptionsItemSelected(item);
            }
        }
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(BridgeActivity.class.getName(), intent.getComponent().getClassName());

        BridgeActivity about = Robolectric.buildActivity(BridgeActivity.class, intent).setup().get();
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.version_text)).getText().toString());
    }

    @Test
    public void eachRowOpensItsPage() throws Exception {
        BridgeActivity about = Robolectric.buildActivity(BridgeActivity.class).setup().get();

        about.findViewById(R.id.permission_layout).performClick();
        Intent permissions = shadowOf(about).getNextStartedActivity();
        assertEquals(AMapPermissionActivity.class.getName(), permissions.getComponent().getClassName());
        ViewGroup page = Robolectric.buildActivity(AMapPermissionActivity.class, permissions).setup().get()
                .findViewById(android.R.id.content);
        // Each page is built from the recorded intent. Its first child under android.R.id.content
        // is taken to be the view the activity set as its content.
        ListView list = (ListView) page.getChildAt(0);
        List<Object> shown = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            shown.add(list.getAdapter().getItem(i));
        }
        assertTrue(shown.contains("android.permission.WRITE_SETTINGS"));

        about.findViewById(R.id.common_layout).performClick();
        Intent common = shadowOf(about).getNextStartedActivity();
        assertEquals(MBCommonActivity.class.getName(), common.getComponent().getClassName());
        page = Robolectric.buildActivity(MBCommonActivity.class, common).setup().get().findViewById(android.R.id.content);
        // The WebView is the CustomWebView's first child. Besides comparing the loaded url, the
        // asset listing confirms that common.html really exists.
        WebView web = (WebView) ((CustomWebView) page.getChildAt(0)).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals("file:///android_asset/common.html", url);
        assertTrue(Arrays.asList(page.getContext().getAssets().list("")).contains("common.html"));
    }
}
