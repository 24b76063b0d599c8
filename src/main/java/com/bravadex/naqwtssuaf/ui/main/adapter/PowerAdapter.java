/*
 * Binds PowerBean entries into rows of a BaseQuickAdapter, showing each appliance name and its
 * power text. A static XOR helper that turns bytes into UTF-8 text sits alongside; this class does
 * not call it.
 */
package com.bravadex.naqwtssuaf.ui.main.adapter;

import androidx.annotation.NonNull;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.entity.PowerBean;

import java.nio.charset.StandardCharsets;

/**
 * 电器功率列表适配器
 */
public final class PowerAdapter extends BaseQuickAdapter<PowerBean, BaseViewHolder> {
    
    public PowerAdapter() {
        // Every row uses this one layout; null means no initial data list is given.
        super(R.layout.oOOooooooOooOoOO, null);
    }

    // 用循环的密钥逐字节异或（原地修改data）
    private static byte[] xorWithKey(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        // The bound reduces to data.length, so each data byte is XORed exactly once.
        while (i < PowerAdapter.class.getName().length() + dataLength - PowerAdapter.class.getName().length()) {
            // The key repeats: 5 data bytes with a 2-byte key use key indices 0,1,0,1,0; an empty
            // key with non-empty data throws ArrayIndexOutOfBoundsException.
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        return data;
    }

    // 异或解码后按UTF-8转为字符串
    public static String decodeString(byte[] data, byte[] key) {
        // The caller's array is overwritten with the decoded bytes.
        byte[] decoded = xorWithKey(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }
    
    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull PowerBean item) {
        holder.setText(R.id.llLlllLllllll, item.getAppliance())
                .setText(R.id.i11iIiiiIiiIiiI, item.getPower());
    }
}
