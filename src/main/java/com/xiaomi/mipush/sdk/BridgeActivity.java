/*
 * Builds a screen with a toolbar, a version label and three clickable sections, each opening
 * another screen or a chooser. onCreate inflates the layout, pads the root below a notch, caches
 * the views in fields, fills the version label and attaches click handlers that pass this activity
 * to the static click methods. The view fields are set only by onCreate. String arguments are
 * produced at runtime by decode, which XORs a byte array with a repeating key and reads the result
 * as UTF-8.
 */
package com.xiaomi.mipush.sdk;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jpush.android.service.BActivity;

import com.amap.api.offlineservice.AMapPermissionActivity;
import com.bravadex.naqwtssuaf.R;
import com.mbridge.msdk.activity.MBCommonActivity;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;
import unnamed.StatusBarUtil;

public final class BridgeActivity extends BActivity {

    public ViewGroup rateView;
    public ViewGroup permissionView;
    public ViewGroup rootLayout;
    public TextView versionText;
    public ViewGroup commonView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The base activity must be created before the content view is set.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_bridge);
        StatusBarUtil.Config statusBar = StatusBarUtil.INSTANCE;
        statusBar.with(this).transparentBar().init();
        // On a notched screen the root gets top padding equal to the notch height, e.g. 80 px, and
        // zero on the other three sides.
        if (statusBar.isNotchScreen()) {
            findViewById(R.id.root_layout).setPadding(0, statusBar.getNotchHeight(), 0, 0);
        }

        View view = findViewById(R.id.root_layout);
        // Kotlin's Intrinsics throws NullPointerException here if the layout lacks this id, before
        // the cast to the field's type runs; the same check repeats for each view.
        Intrinsics.checkNotNullExpressionValue(view, decode(new byte[]{}, new byte[]{}));
        this.rootLayout = (ViewGroup) view;
        view = findViewById(R.id.version_text);
        Intrinsics.checkNotNullExpressionValue(view, decode(new byte[]{}, new byte[]{}));
        this.versionText = (TextView) view;
        view = findViewById(R.id.rate_layout);
        Intrinsics.checkNotNullExpressionValue(view, decode(new byte[]{}, new byte[]{}));
        this.rateView = (ViewGroup) view;
        view = findViewById(R.id.permission_layout);
        Intrinsics.checkNotNullExpressionValue(view, decode(new byte[]{}, new byte[]{}));
        this.permissionView = (ViewGroup) view;
        view = findViewById(R.id.common_layout);
        Intrinsics.checkNotNullExpressionValue(view, decode(new byte[]{}, new byte[]{}));
        this.commonView = (ViewGroup) view;
        this.setSupportActionBar(findViewById(R.id.toolbar));
        // Filling the version label is best effort: a failed package lookup, missing string or bad
        // format is swallowed and the screen still opens.
        try {
            String versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), PackageManager.GET_META_DATA).versionName;
            TextView textView = this.versionText;
            if (textView == null) {
                Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
                textView = null;
            }

            String page_ver = this.getResources().getString(R.string.version_format);
            Intrinsics.checkNotNullExpressionValue(page_ver, decode(new byte[]{}, new byte[]{}));
            // versionName is the single format argument, e.g. a format of "v%s" with "1.2" gives
            // "v1.2".
            String ver = String.format(page_ver, versionName);
            Intrinsics.checkNotNullExpressionValue(ver, decode(new byte[]{}, new byte[]{}));
            textView.setText(ver);
        } catch (Exception ignored) {
        }

        View clickView = this.rateView;
        // throwUninitializedPropertyAccessException always throws, so a null field ends onCreate
        // here.
        if (clickView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
            clickView = null;
        }

        // Each handler passes this activity and the clicked view to a static method.
        clickView.setOnClickListener(v -> onRateViewClick(this, v));
        clickView = this.permissionView;
        if (clickView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
            clickView = null;
        }

        clickView.setOnClickListener(v -> onPermissionViewClick(this, v));
        clickView = this.commonView;
        if (clickView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decode(new byte[]{}, new byte[]{}));
            clickView = null;
        }

        clickView.setOnClickListener(v -> onCommonViewClick(this, v));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Intrinsics.checkNotNullParameter(item, decode(new byte[]{}, new byte[]{}));
        // Only the toolbar's home button finishes the screen; every item, including home, still
        // goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }

    //byte转字符串
    public static String decode(byte[] data, byte[] key) {
        // Because xor writes into data, the caller's array is changed in place before the bytes
        // are read as UTF-8.
        data = xor(data, key);
        return new String(data, StandardCharsets.UTF_8);
    }

    //数组异或
    public static byte[] xor(byte[] data, byte[] key) {
        // The key repeats over the data, e.g. 5 data bytes with a 2-byte key use key indexes 0, 1,
        // 0, 1, 0; the same array passed in is returned.
        int dataLength = data.length;
        int keyLength = key.length;
        int nameLength = BridgeActivity.class.getName().length();
        int i = 0;

        // The bound adds and then subtracts the class-name length, so the loop runs exactly
        // dataLength times; j returns to 0 once it reaches keyLength.
        for(int j = 0; i < dataLength + nameLength - BridgeActivity.class.getName().length(); ++j) {
            if (j >= keyLength) {
                j = 0;
            }

            data[i] ^= key[j];
            ++i;
        }

        return data;
    }

    public static final void onPermissionViewClick(BridgeActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, decode(new byte[]{}, new byte[]{}));
        // Opens the permission screen on top of this one.
        Intent intent = new Intent(activity, AMapPermissionActivity.class);
        activity.startActivity(intent);
    }

    public static final void onRateViewClick(BridgeActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, decode(new byte[]{}, new byte[]{}));
        // The action and URI prefix are decoded at call time and the app's own package name is
        // appended to the prefix; the intent is wrapped in a chooser with an empty title so the
        // user picks the handling app.
        Intent intent = new Intent(decode(new byte[]{}, new byte[]{}));
        intent.setData(Uri.parse(decode(new byte[]{}, new byte[]{}) + activity.getPackageName()));
        activity.startActivity(Intent.createChooser(intent, ""));
    }

    public static final void onCommonViewClick(BridgeActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, decode(new byte[]{}, new byte[]{}));
        // Opens MBCommonActivity on top of this screen.
        Intent intent = new Intent(activity, MBCommonActivity.class);
        activity.startActivity(intent);
    }
}
