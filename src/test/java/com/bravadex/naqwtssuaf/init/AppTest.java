/*
 * Replaces ATSDK.init with a shadow that counts its calls. It checks that app startup called init
 * exactly once, and that running onCreate again adds no second call.
 */
package com.bravadex.naqwtssuaf.init;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.anythink.core.api.ATSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.CountingATSDK.class, instrumentedPackages = "com.anythink.core.api")
public class AppTest {

    @Implements(ATSDK.class)
    public static class CountingATSDK {
        /**
         * Static, so it counts every init call made while the shadow is in place.
         */
        static int inits;

        @Implementation
        protected static void init(Context context, String appId, String appKey) {
            inits++;
        }
    }

    @Test
    public void startUpInitialisesTheAdSdkOnce() {
        // Robolectric started the App (manifest android:name) before this test
        assertEquals(1, CountingATSDK.inits);
        ((App) RuntimeEnvironment.getApplication()).onCreate();
        // The count must still be 1: the second onCreate must not initialise the SDK again.
        assertEquals(1, CountingATSDK.inits);
    }
}
