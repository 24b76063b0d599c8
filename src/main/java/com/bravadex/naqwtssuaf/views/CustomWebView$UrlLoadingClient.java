package com.bravadex.naqwtssuaf.views;

import androidx.annotation.Nullable;
import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;


public final class CustomWebView$UrlLoadingClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(@Nullable WebView webView, @Nullable WebResourceRequest webResourceRequest) {
        if (webView != null) {
            webView.loadUrl(String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null));
        }
        return true;
    }

    @Override
    public void onPageStarted(@Nullable WebView webView, @Nullable String string, @Nullable Bitmap bitmap) {
    }

    @Override
    public void onPageFinished(@Nullable WebView webView, @Nullable String string) {
    }

    @Override
    public void onReceivedHttpError(@Nullable WebView webView, @Nullable WebResourceRequest webResourceRequest, @Nullable WebResourceResponse webResourceResponse) {
    }
}
