/*
 * Binds PowerSavingBean items into rows, setting a content text and a title text on each one. The
 * caller supplies the row layout, so one adapter class can serve lists with different layouts, and
 * the layout id is kept for getLayoutResId. decodeString XORs the input array with a repeating key
 * and decodes it as UTF-8.
 */
package com.bravadex.naqwtssuaf.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.entity.PowerSavingBean;

import java.nio.charset.StandardCharsets;

public final class MainContentAdapter extends BaseQuickAdapter<PowerSavingBean, BaseViewHolder> {
    private final int layoutResId;

    public MainContentAdapter(int layoutResId) {
        super(layoutResId, null);
        this.layoutResId = layoutResId;
    }

    // XORs the data in place with the key, repeating the key as needed
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        while (i < MainContentAdapter.class.getName().length() + dataLength - MainContentAdapter.class.getName().length()) {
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
        // The caller's array is overwritten with the decoded bytes, and any invalid UTF-8 sequence
        // becomes a replacement character.
        byte[] rawData = xorBytes(encryptedBytes, key);
        return new String(rawData, StandardCharsets.UTF_8);
    }

    public final int getLayoutResId() {
        return layoutResId;
    }

    @Override
    public void convert(BaseViewHolder holder, PowerSavingBean item) {
        // Any layout passed to the constructor needs views with both of these ids for binding to
        // work.
        holder.setText(R.id.mnmmmmMnnnnmMmn, item.getContent());
        holder.setText(R.id.i1iI11iIiIiIiI11iI, item.getTitle());
    }
}
