/*
 * Hosts one WebView that fills this RelativeLayout and passes page loads to it. Every constructor
 * calls setupViews, which creates the WebView, adds it as a child and then applies settings and
 * clients in configureWebView. loadUrl and loadPath forward addresses to that WebView, and release
 * tears it down. Every method reads the webView field through the same check, which throws an
 * uninitialized-property exception when the field is unset. UrlLoadingClient reloads each link
 * navigation inside the same WebView.
 */
package com.bravadex.naqwtssuaf.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

public final class CustomWebView extends RelativeLayout {
    /**
     * Assigned once in setupViews and never cleared, so after release it still refers to the
     * destroyed WebView.
     */
    private WebView webView;

    public CustomWebView(@NonNull Context context) {
        super(context);
        // The null check on context runs before setupViews, so the WebView is only built from a
        // non-null context.
        Intrinsics.checkNotNullParameter(context, xorToString(new byte[]{}, new byte[]{}));
        setupViews(context);
    }

    public CustomWebView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, xorToString(new byte[]{}, new byte[]{}));
        setupViews(context);
    }

    public CustomWebView(@NonNull Context context, @Nullable AttributeSet attributeSet, int n) {
        super(context, attributeSet, n);
        Intrinsics.checkNotNullParameter(context, xorToString(new byte[]{}, new byte[]{}));
        setupViews(context);
    }

    private final void configureWebView() {
        // Same guard as every other read of the field: copy it into a local and throw if it was
        // never assigned.
        WebView webView = this.webView;
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
            webView = null;
        }
        WebSettings webSettings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, xorToString(new byte[]{}, new byte[]{}));
        // JavaScript, DOM storage, and file and content URL access are turned on for every page
        // this view loads.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        // Pinch zoom works through the built-in controls, but the on-screen zoom buttons stay
        // hidden; text zoom is fixed at 100 percent.
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setTextZoom(100);
        // Wide viewport plus overview mode lets a page that declares a wide layout start zoomed
        // out to fit the screen width, and SINGLE_COLUMN is the layout algorithm requested.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView = this.webView;
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
            webView = null;
        }
        // Set before any load so that link navigations reach UrlLoadingClient rather than the
        // default handling.
        webView.setWebViewClient(new UrlLoadingClient());

        webView = this.webView;
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
            webView = null;
        }
        webView.setWebChromeClient(new WebChromeClient());
    }

    // XORs data in place with the repeating key
    private static byte[] xorBytes(byte[] data, byte[] key) {
        // The key must be non-empty whenever data is non-empty, or key[0] is out of range.
        // Example: with 3 data bytes and a 2-byte key, keyIndex runs 0, 1, then wraps to 0.
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;
        // The two class-name lengths cancel out, so the loop runs exactly dataLength times.
        for (int i = 0; i < dataLength + CustomWebView.class.getName().length() - CustomWebView.class.getName().length(); i++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            keyIndex++;
        }
        return data;
    }

    /**
     * The caller's data array is overwritten by xorBytes before the result is decoded as UTF-8.
     */
    public static String xorToString(byte[] data, byte[] key) {
        return new String(xorBytes(data, key), StandardCharsets.UTF_8);
    }

    private final void setupViews(Context context) {
        WebView webView;
        this.webView = new WebView(context);
        // MATCH_PARENT in both directions makes the WebView cover the whole layout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        webView = this.webView;
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
            webView = null;
        }
        webView.setLayoutParams(layoutParams);
        webView = this.webView;
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
            webView = null;
        }
        this.addView(webView);
        // Runs after addView, so the WebView is already attached when its settings and clients are
        // applied.
        configureWebView();
    }

    public final void loadUrl(@NonNull String string) {
        WebView webView;
        Intrinsics.checkNotNullParameter(string, xorToString(new byte[]{}, new byte[]{}));
        webView = this.webView;
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
            webView = null;
        }
        webView.loadUrl(string);
    }

    /**
     * Steps run in order: stop loading, drop history, clear the cache including disk files, remove
     * children, then destroy. Any later call on this object reaches a destroyed WebView.
     */
    public final void release() {
        WebView webView;

        webView = this.webView;
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
            webView = null;
        }

        webView.stopLoading();

        webView = this.webView;
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
            webView = null;
        }
        webView.clearHistory();

        webView = this.webView;
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
            webView = null;
        }
        webView.clearCache(true);

        webView = this.webView;
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
            webView = null;
        }
        webView.removeAllViews();

        webView = this.webView;
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
            webView = null;
        }
        webView.destroy();
    }

    public final void loadPath(@NonNull String string) {
        Intrinsics.checkNotNullParameter(string, xorToString(new byte[]{}, new byte[]{}));
        WebView webView = this.webView;
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
            webView = null;
        }
        // The given string is appended to a fixed prefix produced by xorToString, and the result
        // is loaded as a URL.
        webView.loadUrl(xorToString(new byte[]{}, new byte[]{}) + string);
    }

    public static final class UrlLoadingClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(@Nullable WebView webView, @Nullable WebResourceRequest webResourceRequest) {
            if (webView != null) {
                // If the request is null, String.valueOf turns the null Uri into the text "null",
                // and that text is loaded.
                webView.loadUrl(String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null));
            }
            // Returning true cancels the WebView's own navigation, because loadUrl above has
            // already started it in this view.
            return true;
        }

        /**
         * The page-start, page-finish and HTTP-error callbacks are overridden with empty bodies
         * and take no action.
         */
        @Override
        public void onPageStarted(@Nullable WebView webView, @Nullable String url, @Nullable Bitmap favicon) {
        }

        @Override
        public void onPageFinished(@Nullable WebView webView, @Nullable String url) {
        }

        @Override
        public void onReceivedHttpError(@Nullable WebView webView, @Nullable WebResourceRequest webResourceRequest, @Nullable WebResourceResponse webResourceResponse) {
        }
    }
}
