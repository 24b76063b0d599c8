/*
 * Fills a grid of DanceBean items through BaseQuickAdapter, which inflates the row layout passed
 * to its constructor and calls convert with a holder for each position. convert sets the title
 * text and has Glide load the item's thumb into the cover image, with a color placeholder shown
 * until the image arrives.
 */
package com.bravadex.naqwtssuaf.ui.main.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.entity.DanceBean;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.internal.Intrinsics;

/** 视频网格适配器（封面 + 标题）。 */
public final class VideoGridAdapter extends BaseQuickAdapter<DanceBean, BaseViewHolder> {
    public VideoGridAdapter() {
        // The base adapter inflates this layout for every row it creates.
        super(R.layout.i111ii1iIiiIiIi);
    }

    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int j = 0;
        for (int i = 0; i < dataLen + VideoGridAdapter.class.getName().length() - VideoGridAdapter.class.getName().length(); i++) {
            if (j >= keyLen) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ key[j]);
            j++;
        }
        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] res = xorBytes(data, key);
        return new String(res, StandardCharsets.UTF_8);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull DanceBean item) {
        Intrinsics.checkNotNullParameter(holder, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(item, decodeString(new byte[]{}, new byte[]{}));
        // Both views are looked up by id on the holder, which keeps them for later binds of the
        // same row.
        ImageView imageView = holder.getView(R.id.l1lllll1lLlllLl);
        TextView textView = holder.getView(R.id.oOoOoOoOooOoOooOoOoOOo);
        textView.setText(item.getTitle());
        // Loading into the image view makes Glide drop any earlier request on that recycled view,
        // so a row does not end up showing another item's cover.
        Glide.with(getContext())
                .load(item.getThumb())
                .placeholder(R.color.oOOOOoOOooOoOOoOO)
                .into(imageView);
    }
}
