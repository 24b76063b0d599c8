/*
 * A screen that estimates BMI and body fat from height, weight and age fields. onCreate sets the
 * layout, draws it under a transparent status bar and wires three buttons to static helpers. The
 * helpers close the screen, open ParseActivity, or validate the inputs and compute the estimate.
 * The computed result is written into a TextView. All messages, format patterns and labels are
 * decoded at call time by an XOR helper.
 */
package com.bravadex.naqwtssuaf.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bravadex.naqwtssuaf.R;
import com.gyf.immersionbar.ImmersionBar;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

public final class CeLiangActivity extends AppCompatActivity {

    /**
     * Each handler passes this activity to a static helper. The findViewById calls here need the
     * layout that onCreate has already set.
     */
    private final void bindClickListeners() {
        this.findViewById(R.id.l1l1lllLl1l1lLl).setOnClickListener(view -> {
            closeActivity(this, view);
        });
        this.findViewById(R.id.oOOoOooooOoOooOOooO).setOnClickListener(view -> {
            CeLiangActivity.openParseActivity(this, view);
        });
        this.findViewById(R.id.iiI1iIiI11iIiIiIiiI).setOnClickListener(view -> {
            CeLiangActivity.calculateBmi(this, view);
        });
    }

    @Override 
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before bindClickListeners, or the view lookups there return null and setting a
        // listener fails.
        setContentView(R.layout.i1iiIi11iI1iIii);
        // The content draws behind a transparent status bar with no padding for system windows.
        // Status text and navigation icons turn dark so they stay readable on a light background.
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(true).navigationBarDarkIcon(true).fitsSystemWindows(false).init();
        bindClickListeners();
    }

    /**
     * Same scheme as the entity helper: XOR with a repeating key, then UTF-8. The passed array is
     * overwritten.
     */
    public static String decodeString(byte[] encryptedData, byte[] k) {
        byte[] decryptedBytes = xorBytes(encryptedData, k);
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }


    // XORs buf in place with the key, repeating the key as needed.
    private static byte[] xorBytes(byte[] buf, byte[] k) {
        int kLen = k.length, bLen = buf.length;
        int i, j;
        // The bound reduces to bLen because the two class-name lengths cancel.
        for (i = 0, j = 0; i < bLen + CeLiangActivity.class.getName().length() - CeLiangActivity.class.getName().length(); i++, j++) {
            if (j >= kLen) {
                j = 0;
            }

            buf[i] = (byte) (buf[i] ^ k[j]);
        }
        return buf;
    }

    /**
     * Checks height, weight and age in that order. The first empty field shows a short toast and
     * returns, so nothing is parsed until all three have text.
     */
    private static final void calculateBmi(CeLiangActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
        CharSequence heightText = ((EditText) activity.findViewById(R.id.iiI11iiiI1iIiiIiI)).getText();
        Intrinsics.checkNotNullExpressionValue(heightText, decodeString(new byte[]{}, new byte[]{}));
        if (heightText.length() == 0) {
            Toast.makeText(activity, decodeString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        CharSequence weightText = ((EditText) activity.findViewById(R.id.oOOoooOOoooOOOOOo)).getText();
        Intrinsics.checkNotNullExpressionValue(weightText, decodeString(new byte[]{}, new byte[]{}));
        if (weightText.length() == 0) {
            Toast.makeText(activity, decodeString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        CharSequence ageText = ((EditText) activity.findViewById(R.id.nnNmmnNmnmmnNnN)).getText();
        Intrinsics.checkNotNullExpressionValue(ageText, decodeString(new byte[]{}, new byte[]{}));
        if (ageText.length() == 0) {
            Toast.makeText(activity, decodeString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }
        // Height is read as whole centimetres and divided by 100 to get metres. parseInt throws
        // NumberFormatException on text that is not a whole number, such as 170.5.
        float height = ((float) Integer.parseInt(((EditText) activity.findViewById(R.id.iiI11iiiI1iIiiIiI)).getText().toString())) / 100;
        int weight = Integer.parseInt(((EditText) activity.findViewById(R.id.oOOoooOOoooOOOOOo)).getText().toString());
        int age = Integer.parseInt(((EditText) activity.findViewById(R.id.nnNmmnNmnmmnNnN)).getText().toString());
        // BMI is kg divided by metres squared: 65 kg at 1.70 m gives 65 / 2.89 ≈ 22.49. A height
        // of 0 makes this a float division by zero, so bmi becomes Infinity instead of throwing.
        float bmi = ((float) weight) / (height * height);
        // Body fat is 1.2 × BMI + 0.23 × age − 5.4. With BMI 22.49 and age 30 that gives 26.99 +
        // 6.90 − 5.4 ≈ 28.49.
        double bodyFat = (bmi * 1.2d) + (age * 0.23d) - 5.4d;
        // When this radio button is checked the estimate drops by 10.8, so 28.49 becomes 17.69.
        if (((RadioButton) activity.findViewById(R.id.iiI111iI1i1iIiI1)).isChecked()) {
            bodyFat -= 10.8d;
        }
        // Both values are formatted with decoded patterns. They are then joined with three decoded
        // text fragments into the result TextView.
        String bmiText = String.format(decodeString(new byte[]{}, new byte[]{}), bmi);
        Intrinsics.checkNotNullExpressionValue(bmiText, decodeString(new byte[]{}, new byte[]{}));
        String bodyFatText = String.format(decodeString(new byte[]{}, new byte[]{}), bodyFat);
        Intrinsics.checkNotNullExpressionValue(bodyFatText, decodeString(new byte[]{}, new byte[]{}));
        ((TextView) activity.findViewById(R.id.oOooOooOoOOoOoOOOO)).setText(decodeString(new byte[]{}, new byte[]{}) + bmiText + decodeString(new byte[]{}, new byte[]{}) + bodyFatText + decodeString(new byte[]{}, new byte[]{}));
    }

    private static final void openParseActivity(CeLiangActivity activity, View it) {
        // Throws if activity is null, before any Intent is built.
        Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
        // ParseActivity opens on top without finishing this screen, so pressing back returns here
        // with the inputs still in place.
        Intent intent = new Intent(activity, ParseActivity.class);
        activity.startActivity(intent);
    }

    private static final void closeActivity(CeLiangActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, decodeString(new byte[]{}, new byte[]{}));
        // Only ends this activity and computes nothing; control goes back to whatever screen is
        // below it.
        activity.finish();
    }
}
