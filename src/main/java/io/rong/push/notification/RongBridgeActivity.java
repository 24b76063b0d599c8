/*
 * Fills the screen with a RulerMeasureView built in code; the activity adds no state or lifecycle
 * handling of its own.
 */
package io.rong.push.notification;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bravadex.naqwtssuaf.views.RulerMeasureView;

/** The measuring ruler (tile 4 of the tools tab): drag a line along the scale to measure a length. */
public final class RongBridgeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new RulerMeasureView(this));
    }
}
