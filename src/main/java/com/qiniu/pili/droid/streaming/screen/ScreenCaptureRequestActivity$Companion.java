package com.qiniu.pili.droid.streaming.screen;

import androidx.annotation.NonNull;
import android.content.Context;
import android.content.Intent;

import com.bravadex.naqwtssuaf.entity.DanceBean;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenCaptureRequestActivity$Companion {
    private ScreenCaptureRequestActivity$Companion() {
    }

    public ScreenCaptureRequestActivity$Companion(DefaultConstructorMarker marker) {
        this();
    }

    // 异或方法用于编码或解码字节数组
    public static byte[] xorBytes(byte[] data, byte[] key) {
        int fixedMask = ScreenCaptureRequestActivity$Companion.class.getName().length();
        for (int i = 0, j = 0; i < data.length + fixedMask - fixedMask; i++, j++) {
            if (j >= key.length) j = 0; // 循环使用密钥
            data[i] ^= key[j]; // 异或操作
        }
        return data;
    }

    // 转换字节数组为字符串
    public static String decodeString(byte[] encryptedBytes, byte[] keyBytes) {
        byte[] decryptedBytes = xorBytes(encryptedBytes, keyBytes);
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }

    public final void launch(@NonNull Context context, @NonNull DanceBean danceBean) {
        Intrinsics.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(danceBean, decodeString(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(context, ScreenCaptureRequestActivity.class);
        intent.putExtra(decodeString(new byte[]{}, new byte[]{}), danceBean);
        context.startActivity(intent);
    }
}
