/*
 * Starts ParseActivity, clicks its back view and checks that the click finishes the activity.
 */
package com.bravadex.naqwtssuaf.ui.main.activity;

import static org.junit.Assert.assertTrue;

import com.bravadex.naqwtssuaf.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParseActivityTest {

    @Test
    public void backClosesThePage() {
        ParseActivity activity = Robolectric.buildActivity(ParseActivity.class).setup().get();
        activity.findViewById(R.id.l1l1lllLl1l1lLl).performClick();
        // isFinishing turns true as soon as finish is called, before the activity is destroyed.
        assertTrue(activity.isFinishing());
    }
}
