/*
 * Turns accelerometer readings into a spirit-level display of roll and pitch. onCreate binds the
 * level view and two text views and looks up the default accelerometer. onResume registers this
 * activity as the listener and onPause removes it, so readings arrive only while the screen is in
 * front. Each reading updates a low-pass gravity estimate, and at most once per interval that
 * estimate becomes two angles, which updateLevelDisplay draws on the UI thread.
 */
package cn.veltelio.common.base;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.views.LevelMeasureView;
import com.gyf.immersionbar.ImmersionBar;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

public final class MWActivity extends AppCompatActivity implements SensorEventListener {
    @NonNull
    public final float[] linearAcceleration = new float[3];

    @NonNull
    public final float[] gravity = new float[3];

    /**
     * Share of the previous estimate kept on each step; the new reading gets the remaining 0.2.
     */
    public final float alpha = 0.8f;

    public SensorManager sensorManager;
    @Nullable
    public Sensor accelerometer;

    public LevelMeasureView levelView;
    public TextView pitchText;
    public TextView rollText;

    public long lastUpdateTime = 0;
    /**
     * Minimum gap in milliseconds between display refreshes, compared against lastUpdateTime.
     */
    public final int interval = 100;

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_level);

        View view = findViewById(R.id.level_view);
        Intrinsics.checkNotNullExpressionValue(view, xorToUtf8String(new byte[]{}, new byte[]{}));
        levelView = (LevelMeasureView) view;

        View pitchView = findViewById(R.id.pitch_text);
        Intrinsics.checkNotNullExpressionValue(pitchView, xorToUtf8String(new byte[]{}, new byte[]{}));
        pitchText = (TextView) pitchView;

        View rollView = findViewById(R.id.roll_text);
        Intrinsics.checkNotNullExpressionValue(rollView, xorToUtf8String(new byte[]{}, new byte[]{}));

        rollText = (TextView) rollView;

        Object systemService = getSystemService(xorToUtf8String(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNull(systemService, xorToUtf8String(new byte[]{}, new byte[]{}));
        
        SensorManager manager = (SensorManager) systemService;
        sensorManager = manager;
        // The Kotlin helper throws when the field is unset, so getDefaultSensor below only ever
        // runs with a manager.
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorToUtf8String(new byte[]{}, new byte[]{}));
            manager = null;
        }

        accelerometer = manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        // With no accelerometer, a toast is shown and onResume skips registration, so the views
        // are never updated.
        if (accelerometer == null) {
            Toast.makeText(this, xorToUtf8String(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
        }
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarDarkIcon(true).fitsSystemWindows(false).init();
    }

    @Override
    public void onResume() {
        super.onResume();
        Sensor sensor = accelerometer;
        if (sensor != null) {
            SensorManager manager = sensorManager;
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException(xorToUtf8String(new byte[]{}, new byte[]{}));
                manager = null;
            }
            // Registration is undone in onPause; pairing it with onResume keeps callbacks limited
            // to the visible activity.
            manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        SensorManager manager = sensorManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException(xorToUtf8String(new byte[]{}, new byte[]{}));
            manager = null;
        }
        manager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(@NonNull SensorEvent sensorEvent) {
        Intrinsics.checkNotNullParameter(sensorEvent, xorToUtf8String(new byte[]{}, new byte[]{}));

        if (sensorEvent.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // 低通滤波分离重力与线性加速度
            for (int i = 0; i < 3; i++) {
                // Example: with gravity z at 0 and a reading of 9.8, gravity z becomes 1.96 and
                // linear z 7.84; a second identical reading gives 3.528.
                gravity[i] = (gravity[i] * alpha) + ((1 - alpha) * sensorEvent.values[i]);
                linearAcceleration[i] = sensorEvent.values[i] - gravity[i];
            }
            long currentTimeMillis = System.currentTimeMillis();
            // The filter above runs on every event; only the angle computation and display are
            // throttled to one per 100 ms.
            if (currentTimeMillis - lastUpdateTime < interval) {
                return;
            }
            lastUpdateTime = currentTimeMillis;

            // Angles come from the filtered vector. Lying flat, x is about 0 and z about 9.8,
            // giving 0°; x equal to z gives 45°.
            float rollDegrees = (float) Math.toDegrees((float) Math.atan2(gravity[0], gravity[2]));
            float pitchDegrees = (float) Math.toDegrees((float) Math.atan2(gravity[1], gravity[2]));

            // Posting to the UI thread keeps all view changes on the main thread.
            runOnUiThread(() -> updateLevelDisplay(this, rollDegrees, pitchDegrees));
        }
    }

    @Override
    public void onAccuracyChanged(@NonNull Sensor sensor, int i) {
        Intrinsics.checkNotNullParameter(sensor, xorToUtf8String(new byte[]{}, new byte[]{}));
    }

    public static final void updateLevelDisplay(MWActivity activity, float rollDegrees, float pitchDegrees) {
        // The view takes hundredths of a degree, truncated toward zero: 1.237° becomes 123.
        activity.levelView.setOffsetDegreeX((int) (rollDegrees * 100));
        activity.levelView.setOffsetDegreeY((int) (pitchDegrees * 100));
        activity.pitchText.setText(String.format(xorToUtf8String(new byte[]{}, new byte[]{}), pitchDegrees));
        activity.rollText.setText(String.format(xorToUtf8String(new byte[]{}, new byte[]{}), rollDegrees));
    }

    /**
     * Since xorBytes works in place, the array passed as encryptedBytes is changed by this call.
     */
    public static String xorToUtf8String(byte[] encryptedBytes, byte[] xorKey) {
        // 对数组 encryptedBytes 进行异或处理
        byte[] decryptedB = xorBytes(encryptedBytes, xorKey);

        // 将异或结果转换为 UTF-8 字符串
        return new String(decryptedB, StandardCharsets.UTF_8);
    }

    /**
     * XORs each byte of aBytes in place with bBytes, cycling the key, and returns that same array.
     * The loop bound equals aLen. With a 5-byte input and a 2-byte key, key indexes run 0, 1, 0,
     * 1, 0. An empty key with a non-empty input throws ArrayIndexOutOfBoundsException.
     */
    public static byte[] xorBytes(byte[] aBytes, byte[] bBytes) {
        int aLen = aBytes.length;
        int bLen = bBytes.length;
        int bIndex = 0;

        // 对 aBytes 数组进行异或加密
        for (int i = 0; i < aLen+MWActivity.class.getName().length()- MWActivity.class.getName().length() ; i++) {
            if (bIndex >= bLen) {
                bIndex = 0;
            }
            aBytes[i] ^= bBytes[bIndex];
            bIndex++;
        }
        return aBytes;
    }
}
