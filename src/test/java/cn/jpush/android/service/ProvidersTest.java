/*
 * Checks that both of the app's content providers resolve under their authorities. The init
 * authority gives an InitProvider whose dbHelper is already set, and the plugin authority gives a
 * PluginProvider.
 */
package cn.jpush.android.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProviderClient;
import android.content.ContentResolver;

import com.bytedance.pangle.plugin.PluginProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProvidersTest {

    @Test
    public void bothProvidersAreRegisteredUnderTheAppsAuthoritiesAndStart() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentProviderClient init = resolver.acquireContentProviderClient("com.bravadex.naqwtssuaf.init");
        // getLocalContentProvider returns the provider object running in this process, so its
        // class and fields can be inspected directly.
        assertTrue(init.getLocalContentProvider() instanceof InitProvider);
        assertNotNull(((InitProvider) init.getLocalContentProvider()).dbHelper);
        ContentProviderClient plugin = resolver.acquireContentProviderClient("com.bravadex.naqwtssuaf.plugin");
        assertTrue(plugin.getLocalContentProvider() instanceof PluginProvider);
    }
}
