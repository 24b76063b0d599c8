package com.bravadex.naqwtssuaf.views;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.Nullable2;

public final class CustomWebView$UrlLoadingClient extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(@Nullable2 WebView webView, @Nullable2 WebResourceRequest webResourceRequest) {
        if (webView != null) {
            webView.loadUrl(String.valueOf(webResourceRequest != null ? webResourceRequest.getUrl() : null));
        }
        return true;
    }

    @Override
    public void onPageStarted(@Nullable2 WebView webView, @Nullable2 String string, @Nullable2 Bitmap bitmap) {
    }

    @Override
    public void onPageFinished(@Nullable2 WebView webView, @Nullable2 String string) {
    }

    @Override
    public void onReceivedHttpError(@Nullable2 WebView webView, @Nullable2 WebResourceRequest webResourceRequest, @Nullable2 WebResourceResponse webResourceResponse) {
    }
}
