/*
 * Shows a list of VestJumpApp entries in a RecyclerView, each row an icon plus a name, and passes
 * a tapped entry to a callback given by the caller. onCreateViewHolder inflates one row layout,
 * and the holder looks up its two views once when it is built. onBindViewHolder reads the entry at
 * the position, fills the row through bind, and attaches a click handler that hands that same
 * entry to the callback through onItemClick. The adapter keeps the list reference it is given, and
 * getItemCount reads its size on each call.
 */
package com.bravadex.naqwtssuaf.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.entity.VestJumpApp;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/** 跳转应用列表适配器（应用图标 + 应用名称）。 */
public final class VestJumpAppAdapter extends RecyclerView.Adapter<VestJumpAppAdapter.VestJumpAppViewHolder> {

    @NonNull
    private final List<VestJumpApp> apps;
    @NonNull
    private final Function1<VestJumpApp, Unit> itemClickListener;

    /**
     * Both arguments are checked for null before they are stored, so a null list or callback fails
     * here rather than at first bind or tap.
     */
    public VestJumpAppAdapter(@NonNull List<VestJumpApp> apps, @NonNull Function1<? super VestJumpApp, Unit> itemClickListener) {
        Intrinsics.checkNotNullParameter(apps, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(itemClickListener, decodeString(new byte[]{}, new byte[]{}));
        this.apps = apps;
        // The cast narrows the wildcard callback type, which is sound because the adapter only
        // ever invokes it with a VestJumpApp.
        this.itemClickListener = (Function1<VestJumpApp, Unit>) itemClickListener;
    }

    /**
     * Gets its result by XOR-ing data with key through xorBytes and then reading the changed bytes
     * as UTF-8.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] res = xorBytes(data, key);
        return new String(res, StandardCharsets.UTF_8);
    }

    /**
     * Writes into the caller's data array in place and returns that same array.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int j = 0;
        // The two class-name length terms cancel, so the loop runs once per data byte; j wraps to
        // 0 at keyLen, so the key repeats, e.g. 5 data bytes with a 2-byte key use key indexes 0,
        // 1, 0, 1, 0.
        for (int i = 0; i < dataLen + VestJumpAppAdapter.class.getName().length() - VestJumpAppAdapter.class.getName().length(); i++) {
            if (j >= keyLen) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ key[j]);
            j++;
        }
        return data;
    }

    @Override
    public int getItemCount() {
        return this.apps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VestJumpAppViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, decodeString(new byte[]{}, new byte[]{}));
        VestJumpApp app = this.apps.get(position);
        holder.bind(app);
        // Setting the listener on every bind replaces the one left on a recycled row, so a tap
        // reports the entry now bound, not one from an earlier position.
        holder.itemView.setOnClickListener((view) -> onItemClick(this, app, view));
    }

    /**
     * Takes the adapter as a parameter so the lambda in onBindViewHolder can reach the stored
     * callback.
     */
    private static final void onItemClick(VestJumpAppAdapter adapter, VestJumpApp app, View view) {
        Intrinsics.checkNotNullParameter(adapter, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(app, decodeString(new byte[]{}, new byte[]{}));
        adapter.itemClickListener.invoke(app);
    }

    @Override
    @NonNull
    public VestJumpAppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, decodeString(new byte[]{}, new byte[]{}));
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.l11lL1lLlllL1l1, parent, false);
        Intrinsics.checkNotNullExpressionValue(itemView, decodeString(new byte[]{}, new byte[]{}));
        return new VestJumpAppViewHolder(itemView);
    }

    /** 应用列表单项 ViewHolder */
    public final class VestJumpAppViewHolder extends RecyclerView.ViewHolder {
        @NonNull
        private final ImageView icon;
        @NonNull
        private final TextView title;

        public VestJumpAppViewHolder(@NonNull View itemView) {
            super(itemView);

            Intrinsics.checkNotNullParameter(itemView, decodeString(new byte[]{}, new byte[]{}));
            View iconView = itemView.findViewById(R.id.oOOOoOoOOoOoOoOoOoOooo);
            Intrinsics.checkNotNullExpressionValue(iconView, decodeString(new byte[]{}, new byte[]{}));
            // The view found under this id must be an ImageView, or this cast throws when the
            // holder is built.
            this.icon = (ImageView) iconView;
            View titleView = itemView.findViewById(R.id.mmMmMmmMmmmMnnmn);
            Intrinsics.checkNotNullExpressionValue(titleView, decodeString(new byte[]{}, new byte[]{}));
            this.title = (TextView) titleView;
        }

        public static String decodeString(byte[] data, byte[] key) {
            byte[] res = xorBytes(data, key);
            return new String(res, StandardCharsets.UTF_8);
        }

        private static byte[] xorBytes(byte[] data, byte[] key) {
            int dataLen = data.length;
            int keyLen = key.length;
            int j = 0;
            for (int i = 0; i < dataLen + VestJumpAppViewHolder.class.getName().length() - VestJumpAppViewHolder.class.getName().length(); i++) {
                if (j >= keyLen) {
                    j = 0;
                }
                data[i] = (byte) (data[i] ^ key[j]);
                j++;
            }
            return data;
        }

        /**
         * getIcon is used as a drawable resource id and getName as the row text.
         */
        public final void bind(@NonNull VestJumpApp app) {
            Intrinsics.checkNotNullParameter(app, decodeString(new byte[]{}, new byte[]{}));
            this.icon.setImageResource(app.getIcon());
            this.title.setText(app.getName());
        }
    }
}
