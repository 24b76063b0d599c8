/*
 * Fills the screen with a RulerView built in code; the activity adds no state or lifecycle
 * handling of its own.
 */
package com.valratra.im.uikit.internal.preview;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bravadex.naqwtssuaf.views.RulerView;

/** The ruler (tile 2 of the tools tab): an L-shaped millimetre scale with two draggable indicators. */
public final class ImagePreviewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new RulerView(this));
    }
}
