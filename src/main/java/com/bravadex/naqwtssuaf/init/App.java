/*
 * On process start, stores the application context and a Registry built from it in static fields,
 * then initializes MMKV and the ad SDK. Both statics stay null until onCreate has run.
 */
package com.bravadex.naqwtssuaf.init;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;

import unnamed.AdSdkInitializer;

public class App extends Application {

    public static Context appContext;

    public static Registry registry;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        registry = new Registry(appContext);
        MMKV.initialize(this);
        AdSdkInitializer.init(this);
    }

    public static final class Registry {
        /**
         * Holds the application context, not an activity, so keeping it for the whole process
         * keeps no screen alive.
         */
        private final Context context;

        Registry(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        // the widget preload's ad unit; its id is not in the tree
        public String getAdUnitId() {
            return "";
        }
    }
}
