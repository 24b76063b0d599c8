/*
 * Simple screen that draws its layout under a transparent status bar, uses dark status and
 * navigation icons, and closes when its back view is clicked.
 */
package com.bravadex.naqwtssuaf.ui.main.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bravadex.naqwtssuaf.R;
import com.gyf.immersionbar.ImmersionBar;

import java.nio.charset.StandardCharsets;

public final class ParseActivity extends AppCompatActivity  {




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.nmnnNmmnnNnnmnN);

        // fitsSystemWindows(false) lets the content extend under the transparent status bar
        // instead of being padded below it.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarDarkIcon(true).fitsSystemWindows(false).init();

        // Runs after setContentView so findViewById can find the back view.
        initViews();

    }




    private void initViews() {
        findViewById(R.id.l1l1lllLl1l1lLl).setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Same in-place repeating-key XOR as in NoteMainActivity, and decodeString reads the result as
     * UTF-8.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;

        for (int i = 0; i < dataLength; i++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            keyIndex++;
        }

        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] xoredBytes = xorBytes(data, key);
        return new String(xoredBytes, StandardCharsets.UTF_8);
    }



}
