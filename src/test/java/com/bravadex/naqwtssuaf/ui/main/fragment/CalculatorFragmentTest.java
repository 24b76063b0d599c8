/*
 * Exercises the calculator keys found in MainActivity right after setup, clicking key views and
 * reading the expression and result text views. Each test builds a new activity, so no expression
 * carries over between tests. The expected strings pin the display format: digits are appended
 * directly, and an operator adds a space and its symbol.
 */
package com.bravadex.naqwtssuaf.ui.main.fragment;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CalculatorFragmentTest {

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Clicks the views in the order given, and each click runs its listener at once. Anything the
     * fragment posts for later still needs the main looper advanced, as
     * theResultCatchesUpWithDigitsTypedQuickly does.
     */
    private void press(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
        }
    }

    private String expression() {
        return ((TextView) activity.findViewById(R.id.expression_view)).getText().toString();
    }

    private String result() {
        return ((TextView) activity.findViewById(R.id.result_view)).getText().toString();
    }

    @Test
    public void digitsBuildTheNumberAndOperatorsAppendTheirSymbol() {
        press(R.id.digit_one_button, R.id.digit_two_button, R.id.digit_zero_button);
        assertEquals("120", expression());
        press(R.id.add_button, R.id.digit_seven_button);
        // The operator appends " +" and the next digit follows with no space, giving "120 +7".
        assertEquals("120 +7", expression());
    }

    @Test
    public void aSecondOperatorInARowTakesThePlaceOfTheFirst() {
        // Multiply pressed right after add replaces the plus, so only one operator symbol stands
        // before the 2.
        press(R.id.digit_one_button, R.id.add_button, R.id.multiply_button, R.id.digit_two_button);
        assertEquals("1 ×2", expression());
    }

    @Test
    public void theResultCatchesUpWithDigitsTypedQuickly() {
        press(R.id.digit_one_button, R.id.digit_two_button);
        // Advancing the main looper by 200 ms runs any delayed work, after which the result must
        // read 12.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("12", result());
    }

    @Test
    public void undoTakesOffTheLastNumberThenTheOperator() {
        press(R.id.digit_four_button, R.id.digit_two_button, R.id.multiply_button, R.id.digit_nine_button);
        // The first undo drops the trailing 9 and keeps the operator. The second undo drops " ×".
        // The next digit then extends 42 to 425 instead of starting a new number.
        press(R.id.undo_button);
        assertEquals("42 ×", expression());
        press(R.id.undo_button);
        assertEquals("42", expression());
        press(R.id.digit_five_button);
        assertEquals("425", expression());
    }

    @Test
    public void clearEmptiesBothViews() {
        press(R.id.digit_three_button, R.id.subtract_button, R.id.digit_eight_button, R.id.clear_button);
        assertEquals("", expression());
        assertEquals("", result());
    }

    @Test
    public void equalsKeepsAWholeNumberWhole() {
        press(R.id.digit_one_button);
        // One followed by ten zeros is 10^10, which is above Integer.MAX_VALUE (2147483647). The
        // result must therefore appear as all eleven digits, with no int overflow and no exponent
        // form.
        for (int i = 0; i < 10; i++) {
            press(R.id.digit_zero_button);
        }
        press(R.id.equals_button);
        assertEquals("10000000000", result());
        // Equals also copies the result into the expression view.
        assertEquals("10000000000", expression());
    }
}
