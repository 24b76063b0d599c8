/*
 * Reads three whole numbers from text fields, checks that none is blank, and shows a calorie
 * figure computed from one of two sets of factors chosen by a radio button. onCreate inflates the
 * layout, styles the system bars and then wires the back and calculate buttons, and all later work
 * runs in those click handlers. Messages and the result prefix come from decodeString, which XORs
 * a byte array in place with a repeating key and reads the bytes as UTF-8.
 */
package com.bravadex.naqwtssuaf.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bravadex.naqwtssuaf.R;
import com.gyf.immersionbar.ImmersionBar;

import java.nio.charset.StandardCharsets;

public final class ReLiangActivity extends AppCompatActivity {

    private static final void onBackClick(ReLiangActivity activity, View view) {
        // Closing the activity returns to the screen that launched it.
        activity.finish();
    }

    // XORs the data in place with the key, repeating the key as needed
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        // The class-name length is added and then subtracted, so the bound is just data.length; an
        // empty key with non-empty data throws ArrayIndexOutOfBoundsException.
        while (i < ReLiangActivity.class.getName().length() + dataLength - ReLiangActivity.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ key[keyIndex]);

            i++;
            keyIndex++;
        }

        return data;
    }

    private static final void onCalculateClick(ReLiangActivity activity, View view) {
        // Each field is checked for empty text before any parsing, and the first empty one shows a
        // toast and ends the handler.
        if (((EditText) activity.findViewById(R.id.iiI11iiiI1iIiiIiI)).getText().length() == 0) {
            Toast.makeText(activity, decodeString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }

        if (((EditText) activity.findViewById(R.id.oOOoooOOoooOOOOOo)).getText().length() == 0) {
            Toast.makeText(activity, decodeString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }

        if (((EditText) activity.findViewById(R.id.nnNmmnNmnmmnNnN)).getText().length() == 0) {
            Toast.makeText(activity, decodeString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            return;
        }

        // Text that is not empty but is not a valid int, such as "1.5", still reaches parseInt and
        // throws NumberFormatException.
        int height = Integer.parseInt(((EditText) activity.findViewById(R.id.iiI11iiiI1iIiiIiI)).getText().toString());

        int weight = Integer.parseInt(((EditText) activity.findViewById(R.id.oOOoooOOoooOOOOOo)).getText().toString());

        int age = Integer.parseInt(((EditText) activity.findViewById(R.id.nnNmmnNmnmmnNnN)).getText().toString());

        // The checked radio button picks which set of factors is used
        double baseRate;
        double ageFactor;
        if (((RadioButton) activity.findViewById(R.id.iiI111iI1i1iIiI1)).isChecked()) {
            baseRate = 66 + weight * 13.8 + height * 5.0;
            ageFactor = 6.8;
        } else {
            baseRate = 655 + weight * 9.6 + height * 1.8;
            ageFactor = 4.7;
        }

        // Example with height 170, weight 60 and age 30: checked gives 66 + 828 + 850 - 204 =
        // 1540.0, unchecked gives 655 + 576 + 306 - 141 = 1396.0.
        double calories = baseRate - age * ageFactor;

        ((TextView) activity.findViewById(R.id.oOooOooOoOOoOoOOOO)).setText(decodeString(new byte[]{}, new byte[]{}) + calories);
    }

    private final void initListeners() {
        // This must run after setContentView, because findViewById looks up views in the inflated
        // layout.
        findViewById(R.id.l1l1lllLl1l1lLl).setOnClickListener(view -> onBackClick(this, view));
        findViewById(R.id.iiI1iIiI11iIiIiIiiI).setOnClickListener(view -> onCalculateClick(this, view));
    }

    public static String decodeString(byte[] encryptedBytes, byte[] key) {
        byte[] rawData = xorBytes(encryptedBytes, key);
        return new String(rawData, StandardCharsets.UTF_8);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mnnmMmMmmMmnmMnm);

        // Makes the status bar transparent with dark text and icons, and turns off fitting the
        // layout to the system windows.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(false)
                .init();

        initListeners();
    }
}
