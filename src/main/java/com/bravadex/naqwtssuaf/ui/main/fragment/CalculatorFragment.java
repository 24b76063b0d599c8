/*
 * Implements an integer calculator screen with four arithmetic operations. Digit and operator
 * buttons build an expression held as two parallel lists: one of BigInteger operands and one of
 * operator strings taken from the pressed button's text. A text buffer holds the digits of the
 * operand being typed. Each digit press re-parses that buffer into the last operand, redraws the
 * expression line and re-evaluates it, with evaluations throttled to one per 200 ms window.
 * Evaluation folds a run of tighter-binding operators into one operand before applying the
 * operator ahead of it. Equals collapses the lists into the result, undo drops the last operand or
 * operator, and clear resets all state; onCreateView must run first because it caches the views
 * and attaches every listener.
 */
package com.bravadex.naqwtssuaf.ui.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bravadex.naqwtssuaf.R;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Acts as the listener for the ten digit buttons itself; the other buttons get lambdas that route
 * through the static handlers below.
 */
public final class CalculatorFragment
        extends Fragment
        implements View.OnClickListener {

    @NonNull
    private static final String labelText = decodeText(new byte[]{},
            new byte[]{});

    @NonNull
    public static final Factory FACTORY = new Factory(null);

    /**
     * Shows the operands and operators as typed, rebuilt from the lists by refreshExpressionView.
     */
    private TextView expressionView;
    /**
     * Shows the latest evaluation; computeResult parses this text back into a BigInteger, so it
     * must hold a plain integer for equals to take effect.
     */
    private TextView resultView;
    private TextView clearButton;
    private ImageView undoButton;
    private TextView digitOneButton;
    private TextView digitNineButton;
    private TextView digitThreeButton;
    private TextView digitTwoButton;
    private TextView digitSevenButton;
    private TextView digitFourButton;
    private TextView digitFiveButton;
    private TextView digitSixButton;
    private TextView digitEightButton;
    private TextView digitZeroButton;
    private TextView divideButton;
    private TextView subtractButton;
    private TextView addButton;
    private TextView multiplyButton;
    private TextView equalsButton;

    /**
     * Digits of the operand currently being typed; it is re-parsed as a whole on each digit, and
     * emptied whenever an operator starts a new operand.
     */
    @NonNull
    private final StringBuilder inputBuffer = new StringBuilder();

    /**
     * Operands in entry order; operators.get(i) sits between numbers.get(i) and numbers.get(i +
     * 1). In the usual flow, after a digit there is one more operand than operators, and after an
     * operator the counts are equal.
     */
    @NonNull
    private final List<BigInteger> numbers = new ArrayList<>();

    /**
     * Operator strings copied from the operator buttons' text, so they only match applyOperator's
     * cases if the button labels match the decoded strings it compares against.
     */
    @NonNull
    private final List<String> operators = new ArrayList<>();

    /**
     * True means the next digit opens a new entry in numbers instead of extending the last one.
     */
    private boolean expectingNewNumber = true;
    /**
     * Wall-clock time in milliseconds of the last immediate evaluation; starting at zero makes the
     * first digit press evaluate at once.
     */
    private long lastInputTime = 0;

    // Minimum time between two evaluations triggered by digit input
    private final long inputTimeoutMs = 200L;

    /**
     * Creates fragments through a shared instance, FACTORY; the constructor taking a marker
     * ignores it and delegates to the private one.
     */
    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns a new fragment with empty lists each time, so no calculator state is shared
         * between instances.
         */
        @NonNull
        public final CalculatorFragment newInstance() {
            return new CalculatorFragment();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
    }

    /**
     * Must run after onCreateView has assigned every button field, or the first setOnClickListener
     * call on a null field throws. All four operator buttons lead to appendOperator, which reads
     * the operator from the pressed view's text.
     */
    private void bindClickListeners() {
        clearButton.setOnClickListener(view -> onClearAllClick(this, view));
        undoButton.setOnClickListener(view -> onUndoClick(this, view));
        divideButton.setOnClickListener(view -> onDivideClick(this, view));
        subtractButton.setOnClickListener(view -> onSubtractClick(this, view));
        addButton.setOnClickListener(view -> onAddClick(this, view));
        multiplyButton.setOnClickListener(view -> onMultiplyClick(this, view));
        equalsButton.setOnClickListener(view -> onEqualsClick(this, view));
        // The digit buttons share this fragment as listener; onClick passes the view on to
        // onDigitPressed, which reads the digit from its text.
        digitOneButton.setOnClickListener(this);
        digitNineButton.setOnClickListener(this);
        digitThreeButton.setOnClickListener(this);
        digitTwoButton.setOnClickListener(this);
        digitSevenButton.setOnClickListener(this);
        digitFourButton.setOnClickListener(this);
        digitFiveButton.setOnClickListener(this);
        digitSixButton.setOnClickListener(this);
        digitEightButton.setOnClickListener(this);
        digitZeroButton.setOnClickListener(this);
    }

    /**
     * XORs data in place with key, cycling through the key bytes, and returns the same array it
     * was given. With a key of length 3, data bytes 0, 3 and 6 all use key byte 0.
     */
    private static byte[] xorWithKey(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        // The added and subtracted class-name lengths cancel, so exactly dataLen bytes are
        // processed.
        int decodedLen = dataLen + CalculatorFragment.class.getName().length() - CalculatorFragment.class.getName().length();

        int keyIndex = 0;
        for (int i = 0; i < decodedLen; i++) {
            if (keyIndex >= keyLen) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            keyIndex++;
        }
        return data;
    }

    /**
     * Checks that the fragment and the view are non-null, throwing if either is null, then
     * delegates; the other static click handlers follow the same pattern.
     */
    private static final void onUndoClick(CalculatorFragment fragment, View it) {
        String decodeText = decodeText(new byte[]{}, new byte[]{});
        Intrinsics.checkNotNullParameter(fragment, decodeText);

        String decodeText2 = decodeText(new byte[]{}, new byte[]{});
        Intrinsics.checkNotNullExpressionValue(it, decodeText2);

        fragment.undoLast(it);
    }

    /**
     * Removes a whole operand, not a single digit, when the expression ends in an operand;
     * otherwise it removes the trailing operator. Either way it redraws the expression and
     * recomputes the result.
     */
    private final void undoLast(View it) {
        // More operands than operators means the expression ends in an operand.
        if (numbers.size() > operators.size()) {
            if (numbers.size() > 0) {
                CollectionsKt.removeLast(numbers);
                expectingNewNumber = true;
                StringsKt.clear(inputBuffer);
            }
        } else if (operators.size() > 0) {
            CollectionsKt.removeLast(operators);
            expectingNewNumber = false;
            if (numbers.size() > 0) {
                // Refills the digit buffer with the now-last operand so further digits extend it.
                // After [12] and one operator, undo leaves the buffer "12", and typing 3 makes the
                // operand 123.
                inputBuffer.append((Object) CollectionsKt.last(numbers));
            }
        }
        refreshExpressionView();
        evaluateExpression();
    }

    private static final void onDivideClick(CalculatorFragment fragment, View view) {
        String decodeText = decodeText(new byte[]{}, new byte[]{});
        Intrinsics.checkNotNullParameter(fragment, decodeText);

        String decodeText2 = decodeText(new byte[]{}, new byte[]{});
        Intrinsics.checkNotNullExpressionValue(view, decodeText2);

        fragment.appendOperator(view);
    }

    private static final void onClearAllClick(CalculatorFragment fragment, View view) {
        String decodeText = decodeText(new byte[]{}, new byte[]{});
        Intrinsics.checkNotNullParameter(fragment, decodeText);

        String decodeText2 = decodeText(new byte[]{}, new byte[]{});
        Intrinsics.checkNotNullExpressionValue(view, decodeText2);

        fragment.clearAll(view);
    }

    private static final void onEqualsClick(CalculatorFragment fragment, View view) {
        String decodeText = decodeText(new byte[]{}, new byte[]{});
        Intrinsics.checkNotNullParameter(fragment, decodeText);

        String decodeText2 = decodeText(new byte[]{}, new byte[]{});
        Intrinsics.checkNotNullExpressionValue(view, decodeText2);

        fragment.computeResult(view);
    }

    private static final void onSubtractClick(CalculatorFragment fragment, View view) {
        String decodeText = decodeText(new byte[]{}, new byte[]{});
        Intrinsics.checkNotNullParameter(fragment, decodeText);

        String decodeText2 = decodeText(new byte[]{}, new byte[]{});
        Intrinsics.checkNotNullExpressionValue(view, decodeText2);

        fragment.appendOperator(view);
    }

    private static final void onMultiplyClick(CalculatorFragment fragment, View view) {
        String decodeText = decodeText(new byte[]{}, new byte[]{});
        Intrinsics.checkNotNullParameter(fragment, decodeText);

        String decodeText2 = decodeText(new byte[]{}, new byte[]{});
        Intrinsics.checkNotNullExpressionValue(view, decodeText2);

        fragment.appendOperator(view);
    }

    private static final void onAddClick(CalculatorFragment fragment, View view) {
        String decodeText = decodeText(new byte[]{}, new byte[]{});
        Intrinsics.checkNotNullParameter(fragment, decodeText);

        String decodeText2 = decodeText(new byte[]{}, new byte[]{});
        Intrinsics.checkNotNullExpressionValue(view, decodeText2);

        fragment.appendOperator(view);
    }

    /**
     * Returns every piece of state to its initial values, including expectingNewNumber, so the
     * next digit starts a fresh first operand.
     */
    private void clearAll(View view) {
        expressionView.setText("");
        resultView.setText(decodeText(new byte[]{}, new byte[]{}));
        StringsKt.clear(inputBuffer);
        operators.clear();
        numbers.clear();
        expectingNewNumber = true;
    }

    /**
     * Throws if view is null, and relies on it being a TextView because its text becomes the
     * operator string.
     */
    private void appendOperator(View view) {
        String decodeText = decodeText(new byte[]{}, new byte[]{});
        Intrinsics.checkNotNull(view, decodeText);

        TextView textView = (TextView) view;
        // When the expression already ends in an operator, the new one replaces it, so pressing
        // two operators in a row keeps only the second.
        if (!operators.isEmpty() && operators.size() >= numbers.size()) {
            operators.set(operators.size() - 1, textView.getText().toString());
        } else {
            operators.add(textView.getText().toString());
        }
        // The next digit must start a new operand, so the buffer is emptied.
        expectingNewNumber = true;
        StringsKt.clear(inputBuffer);
        refreshExpressionView();
    }

    /**
     * Evaluates numbers and operators left to right, except that a run of operators from the pair
     * tested below is applied first and its result is used as the right operand. Any exception is
     * printed and leaves the result view unchanged.
     */
    private void evaluateExpression() {
        try {
            // With no operands, the result view is set to a decoded placeholder instead.
            if (numbers.size() > 0) {
                BigInteger result = numbers.get(0);

                // Guards the do-while, which would otherwise call operators.get(0) on an empty
                // list.
                if (operators.size() > 0) {
                    int i = 0;
                    do {
                        String currentOp = operators.get(i);

                        step:
                        {
                            BigInteger nextNum;
                            // This branch handles an operator outside the tighter-binding pair;
                            // the else branch handles one inside it.
                            if (!Intrinsics.areEqual(currentOp, decodeText(new byte[]{}, new byte[]{}))
                                    && !Intrinsics.areEqual(currentOp, decodeText(new byte[]{}, new byte[]{}))) {
                                // Folding only applies when another operator follows; the last
                                // operator falls through to the plain step.
                                if (i != operators.size() - 1) {
                                    int nextIndex = i + 1;
                                    // If the next operator is in the tighter pair, its chain is
                                    // evaluated first. With numbers [2, 3, 4], operators [p, q]
                                    // and q in the pair, term becomes 3 q 4 and then result
                                    // becomes 2 p term.
                                    if (Intrinsics.areEqual(operators.get(nextIndex),
                                            decodeText(new byte[]{}, new byte[]{}))
                                            || Intrinsics.areEqual(operators.get(nextIndex),
                                            decodeText(new byte[]{}, new byte[]{}))) {
                                        // The run of operators that follows is folded into one operand first
                                        BigInteger term = numbers.get(nextIndex);

                                        // Extends the fold across consecutive tighter operators,
                                        // so 3 q 4 q 5 collapses into one term before the outer
                                        // operator is applied.
                                        while (Intrinsics.areEqual(operators.get(nextIndex),
                                                decodeText(new byte[]{}, new byte[]{}))
                                                || Intrinsics.areEqual(operators.get(nextIndex),
                                                decodeText(new byte[]{}, new byte[]{}))) {
                                            int operandIndex = nextIndex + 1;
                                            // A trailing operator with no operand after it ends
                                            // the fold early.
                                            if (operandIndex >= numbers.size()) {
                                                break;
                                            }
                                            nextNum = numbers.get(operandIndex);
                                            String opStr = operators.get(nextIndex);
                                            Intrinsics.checkNotNullExpressionValue(nextNum,
                                                    decodeText(new byte[]{}, new byte[]{}));

                                            term = applyOperator(term, opStr, nextNum);
                                            int size = operators.size();
                                            nextIndex = operandIndex;
                                            // Stops before operators.get reads past the end of the
                                            // list once the last operator has been consumed.
                                            if (operandIndex == size) {
                                                break;
                                            }
                                        }

                                        Intrinsics.checkNotNullExpressionValue(term,
                                                decodeText(new byte[]{}, new byte[]{}));
                                        // The outer operator combines the running result with the
                                        // whole folded term.
                                        result = applyOperator(result, currentOp, term);
                                        // Combined with the i++ below, the loop resumes at
                                        // nextIndex, the first operator after the folded run, so
                                        // operators already folded are not applied again.
                                        i = nextIndex - 1;
                                        break step;
                                    }
                                }
                                // Skips a trailing operator that has no operand yet, so "5 p"
                                // still shows 5.
                                if (i < numbers.size() - 1) {
                                    nextNum = numbers.get(i + 1);

                                    Intrinsics.checkNotNullExpressionValue(nextNum,
                                            decodeText(new byte[]{}, new byte[]{}));
                                    result = applyOperator(result, currentOp, nextNum);
                                }
                            } else {
                                // Operators in the tighter pair are applied directly to the
                                // running result, which gives left-to-right order among
                                // themselves.
                                int opIndex = i + 1;
                                if (opIndex < numbers.size()) {
                                    nextNum = numbers.get(opIndex);

                                    Intrinsics.checkNotNullExpressionValue(nextNum,
                                            decodeText(new byte[]{}, new byte[]{}));
                                    result = applyOperator(result, currentOp, nextNum);
                                }
                            }
                        }
                        // The exit test uses operators.size(), which is read again on every pass.
                        i++;
                    } while (i != operators.size());
                }

                // The result is shown as the plain decimal form of the BigInteger.
                resultView.setText(String.valueOf(result));
            } else {
                resultView.setText(decodeText(new byte[]{},
                        new byte[]{}));
            }
        } catch (Exception e) {
            // Exceptions are printed and not shown, so the result view keeps whatever text it had
            // before.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(@Nullable View view) {
        // Throws if Android passes a null view, before the digit is read.
        Intrinsics.checkNotNull(view);

        onDigitPressed(view);
    }

    @Override
    @Nullable
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedIn) {

        String decodeText = decodeText(new byte[]{}, new byte[]{});
        Intrinsics.checkNotNullParameter(inflater, decodeText);

        // Passing false leaves attaching the inflated view to the container to the fragment
        // framework.
        View view = inflater.inflate(R.layout.fragment_calculator, container, false);

        View expression = view.findViewById(R.id.expression_view);
        // Each lookup is checked so that a view id missing from the layout fails here with an
        // exception, not later as a null field. The casts require the layout to use TextView for
        // every button except undo, which must be an ImageView.
        Intrinsics.checkNotNullExpressionValue(expression,
                decodeText(new byte[]{}, new byte[]{}));
        this.expressionView = (TextView) expression;

        View result = view.findViewById(R.id.result_view);

        Intrinsics.checkNotNullExpressionValue(result,
                decodeText(new byte[]{}, new byte[]{}));

        this.resultView = (TextView) result;

        View clear = view.findViewById(R.id.clear_button);
        Intrinsics.checkNotNullExpressionValue(clear,
                decodeText(new byte[]{}, new byte[]{}));
        this.clearButton = (TextView) clear;

        View undo = view.findViewById(R.id.undo_button);
        String decodeText2 = decodeText(new byte[]{}, new byte[]{});

        Intrinsics.checkNotNullExpressionValue(undo,
                decodeText2);

        this.undoButton = (ImageView) undo;

        View digitOne = view.findViewById(R.id.digit_one_button);

        Intrinsics.checkNotNullExpressionValue(digitOne,
                decodeText(new byte[]{}, new byte[]{}));
        this.digitOneButton = (TextView) digitOne;

        View digitNine = view.findViewById(R.id.digit_nine_button);

        Intrinsics.checkNotNullExpressionValue(digitNine,
                            decodeText(new byte[]{},
                                 new byte[]{}));
        this.digitNineButton = (TextView) digitNine;

        View digitThree = view.findViewById(R.id.digit_three_button);

        Intrinsics.checkNotNullExpressionValue(digitThree,
                decodeText(new byte[]{}, new byte[]{}));
        this.digitThreeButton = (TextView) digitThree;

        View digitTwo = view.findViewById(R.id.digit_two_button);

        Intrinsics.checkNotNullExpressionValue(digitTwo,
                decodeText(new byte[]{}, new byte[]{}));
        this.digitTwoButton = (TextView) digitTwo;

        View digitSeven = view.findViewById(R.id.digit_seven_button);

        Intrinsics.checkNotNullExpressionValue(digitSeven,
                decodeText(new byte[]{}, new byte[]{}));
        this.digitSevenButton = (TextView) digitSeven;

        View digitFour = view.findViewById(R.id.digit_four_button);

        Intrinsics.checkNotNullExpressionValue(digitFour,
                decodeText(new byte[]{}, new byte[]{}));
        this.digitFourButton = (TextView) digitFour;

        View digitFive = view.findViewById(R.id.digit_five_button);

        Intrinsics.checkNotNullExpressionValue(digitFive,
                decodeText(new byte[]{}, new byte[]{}));
        this.digitFiveButton = (TextView) digitFive;

        View digitSix = view.findViewById(R.id.digit_six_button);

        Intrinsics.checkNotNullExpressionValue(digitSix,
                decodeText(new byte[]{}, new byte[]{}));
        this.digitSixButton = (TextView) digitSix;

        View digitEight = view.findViewById(R.id.digit_eight_button);

        Intrinsics.checkNotNullExpressionValue(digitEight,
                decodeText(new byte[]{}, new byte[]{}));

        this.digitEightButton = (TextView) digitEight;

        View digitZero = view.findViewById(R.id.digit_zero_button);

        Intrinsics.checkNotNullExpressionValue(digitZero,
                decodeText(new byte[]{}, new byte[]{}));

        this.digitZeroButton = (TextView) digitZero;
        View divide = view.findViewById(R.id.divide_button);
        Intrinsics.checkNotNullExpressionValue(divide,
                decodeText(new byte[]{}, new byte[]{}));
        this.divideButton = (TextView) divide;
        View subtract = view.findViewById(R.id.subtract_button);
        Intrinsics.checkNotNullExpressionValue(subtract,
                decodeText(new byte[]{}, new byte[]{}));
        this.subtractButton = (TextView) subtract;
        View add = view.findViewById(R.id.add_button);
        Intrinsics.checkNotNullExpressionValue(add,
                decodeText(new byte[]{}, new byte[]{}));
        this.addButton = (TextView) add;
        View multiply = view.findViewById(R.id.multiply_button);
        Intrinsics.checkNotNullExpressionValue(multiply,
                decodeText(new byte[]{}, new byte[]{}));
        this.multiplyButton = (TextView) multiply;
        View equals = view.findViewById(R.id.equals_button);
        Intrinsics.checkNotNullExpressionValue(equals,
                decodeText(new byte[]{}, new byte[]{}));
        this.equalsButton = (TextView) equals;
        // Listeners are attached only after every field above is assigned.
        bindClickListeners();
        return view;
    }

    /**
     * Throws if view is null, and relies on the view being a TextView whose text parses as a
     * decimal integer. Any other text makes new BigInteger throw NumberFormatException, which is
     * not caught here.
     */
    private void onDigitPressed(View view) {
        String decodeText = decodeText(new byte[]{}, new byte[]{});
        Intrinsics.checkNotNull(view, decodeText);

        TextView textView = (TextView) view;
        CharSequence text = textView.getText();
        inputBuffer.append(text);

        // Starting a new operand uses only the pressed digit; extending the last operand re-parses
        // the whole buffer. Pressing 1 then 2 gives numbers [1], then [12].
        if (expectingNewNumber) {
            BigInteger newNumber = new BigInteger(textView.getText().toString());
            numbers.add(newNumber);
            expectingNewNumber = false;
        } else {
            // Assumes numbers is not empty, which holds once a digit has opened an operand.
            List<BigInteger> list = numbers;
            int lastIndex = list.size() - 1;
            String bufferStr = inputBuffer.toString();
            Intrinsics.checkNotNullExpressionValue(bufferStr,
                    decodeText(new byte[]{},
                            new byte[]{}));
            BigInteger updatedNumber = new BigInteger(bufferStr);
            list.set(lastIndex, updatedNumber);
        }
        refreshExpressionView();
        // Throttles evaluation: a press more than 200 ms after the last immediate evaluation
        // evaluates now and records the time. A press within that window posts an evaluation to
        // run 200 ms later instead.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastInputTime > inputTimeoutMs) {
            evaluateExpression();
            lastInputTime = currentTime;
        } else {
            // The delayed path does not update lastInputTime, so presses at 1000 ms and 1100 ms
            // give one immediate and one posted evaluation.
            resultView.postDelayed(this::evaluateExpression, inputTimeoutMs);
        }
    }

    /**
     * Interleaves each operand with the operator at the same index. Operands [12, 3] and operators
     * [p] render as "12 p3", because only the operator is preceded by a space.
     */
    private void refreshExpressionView() {
        StringBuilder displayBuilder = new StringBuilder();
        int index = 0;

        for (BigInteger number : numbers) {
            displayBuilder.append(number);
            if (operators.size() > index) {
                String operator = operators.get(index);
                displayBuilder.append(" " + operator);
            }
            index++;
        }
        expressionView.setText(displayBuilder.toString());
    }

    /**
     * Works through xorWithKey, which overwrites the array passed in, then reads the result as
     * UTF-8.
     */
    public static String decodeText(byte[] data, byte[] key) {
        byte[] xorResult = xorWithKey(data, key);
        return new String(xorResult, StandardCharsets.UTF_8);
    }

    /**
     * Evaluates first, then replaces the whole expression with the single result so that further
     * operators continue from it.
     */
    public final void computeResult(@NonNull View view) {
        String decodeText = decodeText(new byte[]{}, new byte[]{});
        Intrinsics.checkNotNullParameter(view, decodeText);

        evaluateExpression();

        try {
            // If the result view does not hold an integer, parsing throws, the catch prints the
            // exception, and both lists keep their contents.
            BigInteger result = new BigInteger(resultView.getText().toString());
            operators.clear();
            numbers.clear();

            BigInteger bigIntResult = result;
            Intrinsics.checkNotNullExpressionValue(bigIntResult, decodeText(new byte[]{}, new byte[]{}));
            numbers.add(bigIntResult);

            // expectingNewNumber is left as it was, so a following digit either replaces the
            // result (when it is false) or becomes a new operand after it (when it is true).
            StringsKt.clear(inputBuffer);
            expressionView.setText(String.valueOf(result));
            resultView.setText(String.valueOf(result));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Chooses a case by the operator's hashCode and then confirms it with equals. An operator that
     * matches no case returns left unchanged.
     */
    private BigInteger applyOperator(BigInteger left, String operator, BigInteger right) {
        switch (operator.hashCode()) {
            case 43:
                if (operator.equals(decodeText(new byte[]{}, new byte[]{}))) {
                    left = left.add(right);
                }
                break;

            case 215:
                if (operator.equals(decodeText(new byte[]{}, new byte[]{}))) {
                    left = left.multiply(right);
                }
                break;

            case 45:
                if (operator.equals(decodeText(new byte[]{}, new byte[]{}))) {
                    left = left.subtract(right);
                }
                break;

            case 247:
                if (operator.equals(decodeText(new byte[]{}, new byte[]{}))) {
                    // A zero divisor shows a short toast and returns left unchanged, so 5 divided
                    // by zero stays 5 instead of throwing ArithmeticException.
                    if (Intrinsics.areEqual(right, BigInteger.ZERO)) {
                        Toast.makeText(getContext(),
                                decodeText(new byte[]{},
                                        new byte[]{}),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        // BigInteger division truncates toward zero, so 7 divided by 2 gives 3 and
                        // -7 divided by 2 gives -3.
                        left = left.divide(right);
                    }
                }
                break;
        }
        // The result is a new BigInteger for each applied case, since BigInteger arithmetic never
        // changes its operands.
        return left;
    }

    @Override
    public void onResume() {
        super.onResume();
        decodeText(new byte[]{}, new byte[]{});
        decodeText(new byte[]{}, new byte[]{});
    }
}
