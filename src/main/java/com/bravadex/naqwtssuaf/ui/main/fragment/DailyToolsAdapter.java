/*
 * Binds ToolItem entries into the cards of a BaseQuickAdapter list. Each card gets the item's
 * color as its background and the item's icon, and a tap either runs the item's callback or starts
 * the item's activity. The no-argument constructor goes through the Kotlin-style default-argument
 * overload, which passes a null list to the main constructor. The XOR helper supplies the messages
 * for the null checks.
 */
package com.bravadex.naqwtssuaf.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravadex.naqwtssuaf.R;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ToolItem;

public final class DailyToolsAdapter extends BaseQuickAdapter<ToolItem, BaseViewHolder> {
    
    public DailyToolsAdapter() {
        // Mask 1 sets bit 0, marking the list as omitted, so the adapter starts with a null list.
        this(null, 1, null);
    }

    public DailyToolsAdapter(@Nullable List<ToolItem> list) {
        super(R.layout.oOOoOoOooOOoOoOoOOoOoO, list);
    }

    // Bit 0 of the mask means the list argument was left out
    public DailyToolsAdapter(List list, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : list);
    }
    
    private static final void onItemClick(ToolItem item, Context context, View view) {
        Intrinsics.checkNotNullParameter(item, decodeString(new byte[]{}, new byte[]{}));
        // The callback takes priority: when both are set, only the callback runs, and when neither
        // is set a tap does nothing. getCallbackOrNull is called twice, so it must return the same
        // non-null value both times.
        if (item.getCallbackOrNull() != null) {
            item.getCallbackOrNull().invoke();
            
        }else if (item.getActivityClass() != null) {
            Intent intent = new Intent(context, item.getActivityClass());
            context.startActivity(intent);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull ToolItem item) {
        Intrinsics.checkNotNullParameter(holder, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(item, decodeString(new byte[]{}, new byte[]{}));
        Context context = holder.itemView.getContext();
        CardView cardView = holder.getView(R.id.mmMmnmMmMmmmMmmm);
        // getTextColor is treated as a color resource id and resolved for this context, then used
        // as the card background rather than as a text color.
        int color = ContextCompat.getColor(context, item.getTextColor());
        cardView.setCardBackgroundColor(color);
        holder.setImageResource(R.id.oOOooOoOOOoOoOoOooOoo, item.getIconResId());
        // A new listener is set on every bind, replacing the one from the holder's previous item,
        // so a recycled view opens the tool of the item it now shows.
        holder.itemView.setOnClickListener(view -> onItemClick(item, context, view));
    }
    

    public static String decodeString(byte[] data, byte[] key) {
        data = xorBytes(data, key);
        return new String(data, StandardCharsets.UTF_8);
    }

    // XORs the data in place with the repeating key
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;
        int index = 0;

        // The class-name lengths cancel again, so the loop covers each data byte once while the
        // key index wraps at key.length.
        for(int nameLength = DailyToolsAdapter.class.getName().length(); index < dataLength + nameLength - DailyToolsAdapter.class.getName().length(); ++keyIndex) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }

            data[index] = (byte)(data[index] ^ key[keyIndex]);
            ++index;
        }

        return data;
    }
}
