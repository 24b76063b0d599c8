/*
 * Runs a protractor screen where the user measures an angle and reads it as a whole number.
 * onCreate inflates the layout, sets up the status and navigation bars, then binds views before
 * wiring listeners, because the listeners are attached to the bound fields. The fields measuring
 * and paused hold a three-step cycle driven by the toggle button: idle, then measuring, then
 * paused, then reset back to idle. Button and text labels come from xorDecodeString.
 */
package com.umeng.message;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.jpush.android.service.BActivity;

import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.views.ProtractorView;
import com.gyf.immersionbar.ImmersionBar;

import java.nio.charset.StandardCharsets;

import kotlin.Unit;

/**
 * Module: UmengNotifyClickActivity
 * Description:
 * 量角器测量功能
 */
public final class UmengNotifyClickActivity extends BActivity {

    public ProtractorView protractorView;
    public TextView angleText;
    public Button toggleButton;
    public ImageView closeIcon;
    public ImageView helpIcon;
    public boolean measuring = false;
    public boolean paused = false;

    /**
     * XORs a in place with the repeating key b, then decodes the result as UTF-8.
     */
    public static String xorDecodeString(byte a[], byte b[]) {
        byte[] r =xorBytes(a, b);
        return new String(r, StandardCharsets.UTF_8);
    }

    public static byte[] xorBytes(byte[] data, byte[] key) {
        // The class-name length is added and then subtracted, so the loop runs data.length times.
        // j wraps to 0 at the key's end, so with 5 data bytes and a 2-byte key the key indices are
        // 0,1,0,1,0.
        for (int i = 0, j = 0; i < data.length + UmengNotifyClickActivity.class.getName().length() - UmengNotifyClickActivity.class.getName().length(); i++, j++) {
            if (j >= key.length) {
                j = 0;
            }
            // Writes into the caller's array, and that same array is what gets returned.
            data[i] ^= key[j];
        }
        return data;
    }
    

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protractor);

        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(false)
                .init();

        // bindViews must run first, or setupListeners would call setters on null fields.
        bindViews();
        setupListeners();
    }
    

    public final void bindViews() {
        closeIcon = findViewById(R.id.close_icon);
        helpIcon = findViewById(R.id.help_icon);
        protractorView = findViewById(R.id.protractor_view);
        toggleButton = findViewById(R.id.toggle_button);
        angleText = findViewById(R.id.angle_text);


    }
    

    public final void setupListeners() {
        // 关闭按钮点击事件
        closeIcon.setOnClickListener(v -> onCloseClicked(this, v));
        
        // 帮助按钮点击事件
        helpIcon.setOnClickListener(v -> onHelpClicked(this, v));
        
        // 开始/暂停/重新测量按钮点击事件
        toggleButton.setOnClickListener(v -> onToggleClicked(this, v));
        
        // 角度变化监听
        protractorView.setOnAngleChangeListener(angle -> {
            // The int cast truncates toward zero, so 45.9 shows as "45" and -3.7 as "-3". The
            // listener is a Kotlin function type, so it must return Unit.INSTANCE.
            angleText.setText((int) angle.floatValue() +"");
            return Unit.INSTANCE;
        });
    }
    

    /**
     * Moves from idle to measuring and switches the view into measuring mode.
     */
    public final void startMeasuring() {
        measuring = true;
        paused = false;
        protractorView.setMeasuringMode(true);
        toggleButton.setText(xorDecodeString(new byte[]{}, new byte[]{}));
        angleText.setText(xorDecodeString(new byte[]{}, new byte[]{}));

    }



    public static final void onHelpClicked(UmengNotifyClickActivity that, View view) {
        that.showHelpDialog();
    }



    
    /**
     * Stops measuring but keeps the view's angle, leaving the state at paused.
     */
    public final void pauseMeasuring() {
        measuring = false;
        paused = true;
        protractorView.setMeasuringMode(false);
        toggleButton.setText(xorDecodeString(new byte[]{}, new byte[]{}));

    }


    public static final void onCloseClicked(UmengNotifyClickActivity that, View view) {
        that.finish();
    }


    /**
     * Used as the help dialog's positive-button callback.
     */
    public static final void onDismissClicked(DialogInterface it, int id) {
        it.dismiss();
    }
    

    public final void showHelpDialog() {
        new AlertDialog.Builder(this)
                .setTitle(xorDecodeString(new byte[]{}, new byte[]{}))
                .setMessage(xorDecodeString(new byte[]{}, new byte[]{}))
                .setPositiveButton(xorDecodeString(new byte[]{}, new byte[]{}), UmengNotifyClickActivity::onDismissClicked)
                .show();
    }


    /**
     * No method here sets both flags true, so the last branch effectively covers the paused state
     * alone.
     */
    public static final void onToggleClicked(UmengNotifyClickActivity that, View view) {

        // 根据当前状态执行不同操作
        if (!that.measuring && !that.paused) {
            // 开始测量
            that.startMeasuring();
        } else if (that.measuring && !that.paused) {
            // 暂停测量
            that.pauseMeasuring();
        } else if (that.paused) {
            // 重新测量
            that.resetMeasuring();
        }
    }

    
    /**
     * Clears both flags and the view, so the next toggle starts measuring again.
     */
    public final void resetMeasuring() {
        measuring = false;
        paused = false;
        protractorView.reset();
        toggleButton.setText(xorDecodeString(new byte[]{}, new byte[]{}));
        angleText.setText(xorDecodeString(new byte[]{}, new byte[]{}));

    }

}
