/*
 * Tests CeLiangActivity's three input fields, its calculate button and its link. Each empty field
 * must give a toast and stop there, filled fields must calculate without a toast, and the link
 * must start ParseActivity. A fresh activity is built before every test.
 */
package com.bravadex.naqwtssuaf.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.bravadex.naqwtssuaf.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CeLiangActivityTest {

    /**
     * The three input fields, in the order the empty-field loop blanks them.
     */
    private static final int[] FIELDS = {R.id.iiI11iiiI1iIiiIiI, R.id.oOOoooOOoooOOOOOo, R.id.nnNmmnNmnmmnNnN};

    private CeLiangActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(CeLiangActivity.class).setup().get();
    }

    @Test
    public void eachEmptyFieldGivesTheToastAndStopsThere() {
        // an empty field left unchecked would reach Integer.parseInt("") and throw
        for (int empty = 0; empty < FIELDS.length; empty++) {
            for (int i = 0; i < FIELDS.length; i++) {
                ((EditText) activity.findViewById(FIELDS[i])).setText(i == empty ? "" : "70");
            }
            activity.findViewById(R.id.iiI1iIiI11iIiIiIiiI).performClick();
            // Toasts add up across rounds: one after round 0 and three after round 2, so each
            // empty field adds exactly one.
            assertEquals(empty + 1, ShadowToast.shownToastCount());
        }
    }

    @Test
    public void fullFieldsCalculateWithoutAToast() {
        for (int field : FIELDS) {
            ((EditText) activity.findViewById(field)).setText("170");
        }
        activity.findViewById(R.id.iiI1iIiI11iIiIiIiiI).performClick();
        // Every field holds 170, so no check fails and no toast appears.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void theLinkOpensTheExplanationPage() {
        activity.findViewById(R.id.oOOoOooooOoOooOOooO).performClick();
        // getNextStartedActivity returns the intent that the click passed to startActivity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ParseActivity.class.getName(), started.getComponent().getClassName());
    }
}
