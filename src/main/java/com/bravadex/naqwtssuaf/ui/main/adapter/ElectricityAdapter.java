/*
 * Binds each ElectricityBean into one row, filling three text views with its province, its price
 * and its index. The setText calls can be chained because each one returns the holder.
 * decodeString is a static helper that XORs the input array in place with a repeating key and
 * decodes the result as UTF-8.
 */
package com.bravadex.naqwtssuaf.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.entity.ElectricityBean;

import java.nio.charset.StandardCharsets;

public final class ElectricityAdapter extends BaseQuickAdapter<ElectricityBean, BaseViewHolder> {
    public ElectricityAdapter() {
        super(R.layout.oOOooOoOOooOooO, null);
    }

    // XORs the data in place with the key, repeating the key as needed
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        while (i < ElectricityAdapter.class.getName().length() + dataLength - ElectricityAdapter.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ key[keyIndex]);

            i++;
            keyIndex++;
        }

        return data;
    }

    public static String decodeString(byte[] encryptedBytes, byte[] key) {
        byte[] rawData = xorBytes(encryptedBytes, key);
        return new String(rawData, StandardCharsets.UTF_8);
    }

    @Override
    public void convert(BaseViewHolder holder, ElectricityBean item) {
        holder.setText(R.id.nnNnNmmnNmn, item.getProvince())
                .setText(R.id.mnnmnnmMmMmMmMmn, item.getPrice())
                .setText(R.id.oOoooOooOooo, String.valueOf(item.getIndex()));
    }
}
