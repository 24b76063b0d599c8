/*
 * Binds NoteItem entries into rows of a fixed layout. Each row gets the content text, a time
 * string from TimeFormatUtil.formatTime, and one view that is hidden on every row. decodeString
 * XORs a byte array in place with a repeating key and decodes it as UTF-8.
 */
package com.bravadex.naqwtssuaf.ui.main.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.entity.NoteItem;

import java.nio.charset.StandardCharsets;

import unnamed.TimeFormatUtil;

public final class NodeAdapter extends BaseQuickAdapter<NoteItem, BaseViewHolder> {
    public NodeAdapter() {
        super(R.layout.llLl1llL1lLlLlLllL, null);
    }

    // XORs the data in place with the key, repeating the key as needed
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        // Empty data never enters the loop, so the array is returned unchanged.
        while (i < NodeAdapter.class.getName().length() + dataLength - NodeAdapter.class.getName().length()) {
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
    public void convert(BaseViewHolder holder, NoteItem item) {
        holder.setText(R.id.mnmmmmMnnnnmMmn, item.getContent())
                .setGone(R.id.oOooOooooOoOOoOoO, true)
                .setText(R.id.mnnnmmmMmmMn, TimeFormatUtil.formatTime(item.getTime()));
    }
}
