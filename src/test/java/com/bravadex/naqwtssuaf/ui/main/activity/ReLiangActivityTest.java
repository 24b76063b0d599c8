/*
 * Drives ReLiangActivity in Robolectric through its three input fields and its button, then reads
 * back the result text. Each test builds a fresh activity in start, fills height, weight and age
 * through calculate, and compares the shown text with a value worked out by hand from the formula.
 */
package com.bravadex.naqwtssuaf.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.EditText;
import android.widget.TextView;

import com.bravadex.naqwtssuaf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReLiangActivityTest {

    private ReLiangActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(ReLiangActivity.class).setup().get();
    }

    /**
     * Sets the fields in the order height, weight, age and only then clicks, so the activity reads
     * all three inputs at click time. Returns the result view's text as a plain string, which is
     * empty when nothing was written.
     */
    private String calculate(String height, String weight, String age) {
        ((EditText) activity.findViewById(R.id.iiI11iiiI1iIiiIiI)).setText(height);
        ((EditText) activity.findViewById(R.id.oOOoooOOoooOOOOOo)).setText(weight);
        ((EditText) activity.findViewById(R.id.nnNmmnNmnmmnNnN)).setText(age);
        activity.findViewById(R.id.iiI1iIiI11iIiIiIiiI).performClick();
        return ((TextView) activity.findViewById(R.id.oOooOooOoOOoOoOOOO)).getText().toString();
    }

    @Test
    public void aManGetsTheMaleFormula() {
        // 66 + 13.8 * 80 + 5 * 180 - 6.8 * 30
        assertEquals("1866.0", calculate("180", "80", "30"));
    }

    @Test
    public void aWomanGetsTheFemaleFormula() {
        // Clicking calc_female before calculate switches the formula. The first test clicks
        // nothing and expects the male value, so male is the case after setup.
        activity.findViewById(R.id.calc_female).performClick();
        // 655 + 9.6 * 60 + 1.8 * 165 - 4.7 * 40
        assertEquals("1340.0", calculate("165", "60", "40"));
    }

    @Test
    public void anEmptyFieldGivesTheToastAndNoResult() {
        // Only weight is blank here. The empty result shows that no value was computed, and a
        // non-null latest toast shows that some toast was raised.
        assertEquals("", calculate("170", "", "30"));
        assertNotNull(ShadowToast.getLatestToast());
    }
}
