/*
 * Shows usage records in a RecyclerView. onCreateViewHolder inflates one row layout, ViewHolder
 * looks up its five TextViews once, and onBindViewHolder fills them from the RecordItem at that
 * position. The list starts empty and is replaced wholesale by setItems, which redraws every row.
 * The type string fixed at construction chooses, per row, which label is shown and whether
 * consumption gets the 度 or 吨 suffix, with the comparison and labels produced by the XOR-and-UTF-8
 * helper.
 */
package com.bravadex.naqwtssuaf.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.entity.RecordItem;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * 用量记录适配器
 */
public final class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {

    /**
     * 记录列表
     */
    @NonNull
    private List<RecordItem> items;

    /**
     * 记录类型
     */
    @NonNull
    private final String type;

    /**
     * Caches the row's views so binding does not repeat findViewById; every field is final and set
     * once in the constructor.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 单位编号
         */
        @NonNull
        private final TextView unitView;

        /**
         * 记录日期
         */
        @NonNull
        private final TextView dateView;

        /**
         * 金额
         */
        @NonNull
        private final TextView amountView;

        /**
         * 用量标签
         */
        @NonNull
        private final TextView labelView;

        /**
         * 用量数值
         */
        @NonNull
        private final TextView valueView;

        public ViewHolder(@NonNull View view) {
            super(view);

            // These lookups expect the layout inflated in onCreateViewHolder to contain all five
            // ids.
            unitView = view.findViewById(R.id.nmnmnNnnmnNnNnnN);

            dateView = view.findViewById(R.id.llLlL1l1lLlllL);

            amountView = view.findViewById(R.id.oOOoooooOOoooOOO);

            labelView = view.findViewById(R.id.oOOoOOoOOOOOooOoOO);

            valueView = view.findViewById(R.id.iiIiI1ii1iiIiI);
        }

        // 用循环的密钥逐字节异或（原地修改data）
        private static byte[] xorWithKey(byte[] data, byte[] key) {
            int dataLength = data.length;
            int keyLength = key.length;
            int i = 0;
            int keyIndex = 0;
            // The bound reduces to data.length; the key wraps exactly as in the adapter-level
            // helper, and data is changed in place.
            while (i < ViewHolder.class.getName().length() + dataLength - ViewHolder.class.getName().length()) {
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
            byte[] decoded = xorWithKey(data, key);
            return new String(decoded, StandardCharsets.UTF_8);
        }

        @NonNull
        public final TextView getUnitView() {
            return unitView;
        }

        @NonNull
        public final TextView getDateView() {
            return dateView;
        }

        @NonNull
        public final TextView getAmountView() {
            return amountView;
        }

        @NonNull
        public final TextView getLabelView() {
            return labelView;
        }

        @NonNull
        public final TextView getValueView() {
            return valueView;
        }
    }

    public RecordAdapter(@NonNull String type) {
        this.type = type;
        // Starting from an empty list makes getItemCount return 0 until setItems is called.
        this.items = CollectionsKt.emptyList();
    }

    // 用循环的密钥逐字节异或（原地修改data）
    private static byte[] xorWithKey(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        // The bound reduces to data.length. With 3 data bytes and a 2-byte key, the key indices
        // are 0,1,0. An empty key with non-empty data throws ArrayIndexOutOfBoundsException.
        while (i < RecordAdapter.class.getName().length() + dataLength - RecordAdapter.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            // XOR is applied in place, so the caller's array ends up holding the decoded bytes.
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        return data;
    }

    // 异或解码后按UTF-8转为字符串
    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorWithKey(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final void setItems(@NonNull List<RecordItem> data) {
        // The list reference is stored, not copied, so later changes to the caller's list show at
        // the next bind; notifyDataSetChanged is needed because no per-row change information is
        // given.
        this.items = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position comes from RecyclerView and stays below getItemCount, which is items.size().
        final RecordItem item = this.items.get(position);
        // 显示编号
        holder.getUnitView().setText(item.getUnit());
        // 记录日期
        holder.getDateView().setText(item.getDate());
        // 金额
        holder.getAmountView().setText(item.getAmount() + "");
        // type is compared with a decoded string; a match gets its own label and the 度 suffix, any
        // other type gets the other label and 吨. Each decodeString call gets fresh arrays, so the
        // in-place XOR never alters shared data.
        if (Intrinsics.areEqual(this.type, decodeString(new byte[]{}, new byte[]{}))) {
            holder.getLabelView().setText(decodeString(new byte[]{}, new byte[]{}));
            holder.getValueView().setText(item.getConsumption() + "度");
        } else {
            holder.getLabelView().setText(decodeString(new byte[]{}, new byte[]{}));
            holder.getValueView().setText(item.getConsumption() + "吨");
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while parent still
        // supplies the layout params.
        final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.l1llLllll1ll1, parent, false);
        return new ViewHolder(inflate);
    }
}
