/*
 * Shows a LightSensorView whose indicator angle follows the device's light sensor. onCreate looks
 * the sensor up once. onResume and onPause register and unregister this activity as its listener,
 * so the sensor only reports while the screen is in front, and onSensorChanged turns each reading
 * into an angle.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bravadex.naqwtssuaf.views.LightSensorView;

/** The light meter (tile 7 of the tools tab): the gauge's indicator follows the light sensor. */
public final class DActivity extends AppCompatActivity implements SensorEventListener {

    private LightSensorView lightView;
    private SensorManager sensorManager;
    private Sensor lightSensor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lightView = new LightSensorView(this);
        setContentView(lightView);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // getDefaultSensor returns null on devices without a light sensor; onResume then registers
        // nothing and the view keeps its idle state.
        lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (lightSensor != null) {
            sensorManager.registerListener(this, lightSensor, SensorManager.SENSOR_DELAY_UI);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // a reading stops the idle spin; the angle grows with the logarithm of the lux value
        lightView.stop();
        // values[0] is the lux reading, and adding 1 keeps the logarithm at zero or above: 0 lux
        // gives 0 degrees, 9 lux gives 60 and 999 lux gives 180.
        lightView.setIndicatorAngle((float) (Math.log10(1 + event.values[0]) * 60));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
