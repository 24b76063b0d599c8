/*
 * Binds each DanceBean into a row of a fixed layout. The title goes into a text view, and Glide
 * loads the thumbnail into an image view, cropping it to fill the view and then rounding its
 * corners. decodeString is a static helper that XORs a byte array with a repeating key and reads
 * the result as UTF-8.
 */
package com.bravadex.naqwtssuaf.ui.main.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.entity.DanceBean;

import java.nio.charset.StandardCharsets;

import unnamed.DimenUtil;
import unnamed.RoundedCornersTransform;

public final class DanceAdapter extends BaseQuickAdapter<DanceBean, BaseViewHolder> {
    public DanceAdapter() {
        super(R.layout.mmMmmmMmmmMnmMn, null);
    }

    // XORs the data in place with the key, repeating the key as needed
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        while (i < DanceAdapter.class.getName().length() + dataLength - DanceAdapter.class.getName().length()) {
            // Wraps the key index, so 5 data bytes with a 2-byte key use key bytes 0, 1, 0, 1, 0.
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
    public void convert(BaseViewHolder holder, DanceBean item) {
        holder.setText(R.id.i1iI11iIiIiIiI11iI, item.getTitle());

        // Glide applies the transforms in the order given, so the corners are rounded on the image
        // after it has been cropped; the load is tied to the lifecycle of the adapter's context.
        Glide.with(getContext()).load(item.getThumb())
                .transform(new CenterCrop(), new RoundedCornersTransform(DimenUtil.dpToPx(16.0F)))// 圆角
                .into((ImageView) holder.getView(R.id.mmMmmMmmmMmMnn));
    }
}
