/*
 * Renders sleep-audio entries with a BaseQuickAdapter. Each row gets a background colour parsed
 * from the item, an icon resource, a title and subtitle, and a click listener that passes that
 * row's SleepAudio to the callback given at construction. A static XOR helper that decodes byte
 * arrays to UTF-8 text sits alongside; this class does not call it.
 */
package com.bravadex.naqwtssuaf.ui.main.adapter;

import android.graphics.Color;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.entity.SleepAudio;

import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * 睡眠音效列表适配器
 * 功能：展示各种睡眠辅助音频的背景色、图标、标题和副标题
 */
public final class SleepAudioAdapter extends BaseQuickAdapter<SleepAudio, BaseViewHolder> {
    
    @NonNull
    private final Function1<SleepAudio, Unit> onItemClick;
    
    /**
     * 构造函数
     * @param onItemClick 点击回调，传出被选中的音效对象
     */
    public SleepAudioAdapter(@NonNull Function1<? super SleepAudio, Unit> onItemClick) {
        super(R.layout.llL111lL1lLll1l, null);
        // The cast narrows ? super SleepAudio to SleepAudio so the field can be invoked with the
        // bound item.
        this.onItemClick = (Function1<SleepAudio, Unit>) onItemClick;
    }

    // 异或解码后按UTF-8转为字符串
    public static String decodeString(byte[] data, byte[] key) {
        byte[] decoded = xorWithKey(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    // 用循环的密钥逐字节异或（原地修改data）
    private static byte[] xorWithKey(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int i = 0;
        int keyIndex = 0;
        // The bound reduces to data.length; the key index wraps to 0 so the key repeats over the
        // data, and an empty key with non-empty data throws ArrayIndexOutOfBoundsException.
        while (i < SleepAudioAdapter.class.getName().length() + dataLength - SleepAudioAdapter.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] ^= key[keyIndex];
            i++;
            keyIndex++;
        }
        return data;
    }
    
    /**
     * 绘制每个音效项
     * @param holder 列表项的ViewHolder
     * @param item 当前音效数据项（非空）
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, @NonNull SleepAudio item) {
        // 1. 设置背景颜色
        int color = Color.parseColor(item.getBackgroundColor());
        ((FrameLayout) holder.getView(R.id.oOOooOOoOoOOOoooOo)).setBackgroundColor(color);
        
        // 2. 设置图标
        holder.setBackgroundResource(R.id.oOoOoOooooOooOO, item.getIconRes());
        
        // 3. 设置标题和副标题
        holder.setText(R.id.oOOOOoOOooOoOOoOO, item.getTitle())
              .setText(R.id.mmMnmMmMnmmnmMmn, item.getSubtitle());
        
        // 4. 设置点击事件
        holder.itemView.setOnClickListener(v -> onItemClick.invoke(item));
    }
}
