package com.bravadex.naqwtssuaf.ui.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.entity.DanceBean;

import java.nio.charset.StandardCharsets;

import unnamed.BaseImageLoadOptions;
import unnamed.ImageLoadOptions;
import unnamed.MultiTransform;
import unnamed.RoundedCornersTransform;

public final class HomeVideoAdapter extends BaseQuickAdapter<DanceBean, BaseViewHolder> {
    private ImageLoadOptions options;

    public HomeVideoAdapter() {
        super(R.layout.llLl1ll1llLlLll, null);
        BaseImageLoadOptions options1 = new ImageLoadOptions().transform(
                new MultiTransform<>(new RoundedCornersTransform(20)));

        options = (ImageLoadOptions) options1;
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

    public static String decrypt2(byte[] encryptedBytes, byte[] key) {
        byte[] rawData = xorBytes(encryptedBytes, key);
        return new String(rawData, StandardCharsets.UTF_8);
    }

    public final ImageLoadOptions getOptions() {
        return options;
    }

    public final void setOptions(ImageLoadOptions options) {
        this.options = options;
    }

    @Override
    public void convert(BaseViewHolder holder, DanceBean item) {
        ImageView cover = holder.getView(R.id.llL111lL1lLll1l);
        ((TextView)holder.getView(R.id.oOoOoOoOooOoOooOoOoOOo)).setText(item.getTitle());
        Glide.iiI11iIiIi11iIi(getContext()).nmnnmnmnnnNnmnN(item.getThumb())
                .mnnmMnmMnmMmMmmmM(this.options)
                .iiIiIiiIiiI1iI1iiI(R.color.oOOOOoOOooOoOOoOO)
                .iiIiIiI1iI1ii11iI(cover);
    }
}
