/*
 * Shows a bundled HTML page from the app's assets in a CustomWebView that fills the screen, and
 * releases that view when the activity is destroyed.
 */
package com.mbridge.msdk.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.views.CustomWebView;

/** The general page of the about screen: the app's general text, a page shipped in its assets. */
public final class MBCommonActivity extends AppCompatActivity {

    private CustomWebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.common_title);
        webView = new CustomWebView(this);
        setContentView(webView);
        webView.loadUrl("file:///android_asset/common.html");
    }

    @Override
    protected void onDestroy() {
        // Called before super.onDestroy, so the view is released while its activity is still
        // alive.
        webView.release();
        super.onDestroy();
    }
}
