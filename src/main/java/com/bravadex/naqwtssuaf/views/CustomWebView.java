package com.bravadex.naqwtssuaf.views;

import kotlin.jvm.internal.Intrinsics;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import java.nio.charset.StandardCharsets;


public final class CustomWebView extends RelativeLayout {
    private WebView webView;

    public CustomWebView(@NonNull Context context) {
        super(context);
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
        WebView webView;
        WebView webView2 = this.webView;
        if (webView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
            webView2 = null;
        }
        WebSettings webSettings = webView2.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSettings, xorToString(new byte[]{}, new byte[]{}));
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setTextZoom(100);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        webView = this.webView;
        if (webView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
            webView = null;
        }
        webView.setWebViewClient(new CustomWebView$UrlLoadingClient());

        WebView webView3 = this.webView;
        if (webView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
            webView = webView3;
        } else {
            webView = webView3;
        }
        webView.setWebChromeClient(new WebChromeClient());
    }

    // XORs data in place with the repeating key
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;
        for (int i = 0; i < dataLength + CustomWebView.class.getName().length() - CustomWebView.class.getName().length(); i++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            keyIndex++;
        }
        return data;
    }

    public static String xorToString(byte[] data, byte[] key) {
        return new String(xorBytes(data, key), StandardCharsets.UTF_8);
    }

    private final void setupViews(Context context) {
        WebView webView;
        this.webView = new WebView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        WebView webView2 = this.webView;
        if (webView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
            webView2 = null;
        }
        webView2.setLayoutParams(layoutParams);
        WebView webView3 = this.webView;
        if (webView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorToString(new byte[]{}, new byte[]{}));
            webView = webView3;
        } else {
            webView = webView3;
        }
        this.addView(webView);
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
        webView.loadUrl(xorToString(new byte[]{}, new byte[]{}) + string);
    }
}
