/*
 * Binds DanceBean items into cover rows: the title is set on a text view, and Glide loads the
 * thumbnail using one shared set of request options. The options are built once in the constructor
 * and reused for every row, and the getter and setter let them be read or replaced. decodeString
 * XORs a byte array in place with a repeating key and reads it as UTF-8.
 */
package com.bravadex.naqwtssuaf.ui.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.entity.DanceBean;

import java.nio.charset.StandardCharsets;

import unnamed.RoundedCornersTransform;

public final class HomeVideoAdapter extends BaseQuickAdapter<DanceBean, BaseViewHolder> {
    private RequestOptions options;

    public HomeVideoAdapter() {
        super(R.layout.llLl1ll1llLlLll, null);
        // The options are built once here, so every bind reuses the same corner-rounding transform
        // instead of creating one for each row.
        options = new RequestOptions().transform(
                new MultiTransformation<>(new RoundedCornersTransform(20)));
    }

    // XORs the data in place with the key, repeating the key as needed
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        while (i < HomeVideoAdapter.class.getName().length() + dataLength - HomeVideoAdapter.class.getName().length()) {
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

    public final RequestOptions getOptions() {
        return options;
    }

    public final void setOptions(RequestOptions options) {
        // Only rows bound after this call use the new options; rows already on screen keep their
        // image until they are bound again.
        this.options = options;
    }

    @Override
    public void convert(BaseViewHolder holder, DanceBean item) {
        ImageView cover = holder.getView(R.id.llL111lL1lLll1l);
        ((TextView)holder.getView(R.id.oOoOoOoOooOoOooOoOoOOo)).setText(item.getTitle());
        Glide.with(getContext()).load(item.getThumb())
                .apply(this.options)
                .placeholder(R.color.oOOOOoOOooOoOOoOO)
                .into(cover);
    }
}
