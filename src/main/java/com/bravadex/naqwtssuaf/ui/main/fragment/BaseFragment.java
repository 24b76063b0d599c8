/*
 * Provides an abstract fragment that gets its layout resource through the constructor. Once the
 * view exists, it checks that the view is non-null and passes it to the subclass's initViews for
 * setup. A static XOR helper turns byte arrays into UTF-8 text, which supplies the null-check
 * message.
 */
package com.bravadex.naqwtssuaf.ui.main.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment extends Fragment {
    
    public BaseFragment(int layoutId) {
        super(layoutId);
    }

    // XORs the data in place with the repeating key
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;
        int index = 0;

        // The bound adds and then subtracts the same class-name length, so the loop runs exactly
        // data.length times. The key index wraps to zero at key.length, so 5 data bytes with a
        // 2-byte key use key bytes 0,1,0,1,0. The key must be non-empty whenever data is
        // non-empty.
        for (int nameLength = BaseFragment.class.getName().length(); index < dataLength + nameLength - BaseFragment.class.getName().length(); ++keyIndex) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }

            data[index] = (byte) (data[index] ^ key[keyIndex]);
            ++index;
        }

        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        // The caller's array is overwritten by the XOR, so it no longer holds its input
        // afterwards.
        data = xorBytes(data, key);
        return new String(data, StandardCharsets.UTF_8);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, decodeString(new byte[]{}, new byte[]{}));
        // Subclasses get the view only after the null check passes.
        initViews(view);
    }

    public abstract void initViews(@NonNull View view); 
}
