/*
 * Shows the stored notes of one type as a list and filters them as the user types.
 * Companion.launch starts the screen with the type as an int extra. onCreate wires the back
 * button, the search view and a RecyclerView backed by a NodeAdapter. onResume re-reads all notes
 * from MMKV as JSON, keeps those whose type matches the extra and hands them to the adapter. The
 * search listener set there filters that same snapshot by content, ignoring case, so a query never
 * brings in notes of other types, and tapping a row opens NoteMainActivity with that note's type
 * and id.
 */
package com.bravadex.naqwtssuaf.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.entity.NoteItem;
import com.bravadex.naqwtssuaf.entity.NoteItems;
import com.bravadex.naqwtssuaf.ui.main.adapter.NodeAdapter;
import com.tencent.mmkv.MMKV;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class NoteListActivity extends AppCompatActivity {

    @NonNull
    public static final Companion Companion = new Companion(null);

    /**
     * Assigned in onCreate and read by onResume, the search listener and getNodeAdapter; it is
     * null until onCreate runs.
     */
    private NodeAdapter nodeAdapter;

    private SearchView searchView;

    /**
     * Static accessor that lets the anonymous search listener reach the private adapter field.
     */
    public static final NodeAdapter getNodeAdapter(NoteListActivity activity) {
        return activity.nodeAdapter;
    }

    public static final class Companion {

        private Companion() {}

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        /**
         * XORs data in place with key repeated cyclically and returns the same array. Example:
         * data {5,5,5} with key {1,2} becomes {4,7,4}. The key must be non-empty whenever data is
         * non-empty, or key[0] throws ArrayIndexOutOfBoundsException.
         */
        private static byte[] xor(byte[] data, byte[] key) {
            int dataLen = data.length;
            int keyLen = key.length;
            int keyIndex = 0;
            // The class-name lengths cancel, so the bound is just dataLen.
            for (int index = 0; index < Companion.class.getName().length() + dataLen - Companion.class.getName().length(); index++) {
                if (keyIndex >= keyLen) keyIndex = 0;
                data[index] = (byte) (data[index] ^ key[keyIndex]);
                keyIndex++;
            }
            return data;
        }

        /**
         * The bytes are decoded as UTF-8 after XOR. Because xor overwrites encryptedData, decoding
         * the same array a second time does not give the same text.
         */
        public static String decode(byte[] encryptedData, byte[] key) {
            byte[] decrypted = xor(encryptedData, key);
            return new String(decrypted, StandardCharsets.UTF_8);
        }

        /**
         * The value i travels as an int extra. onResume reads an int extra, defaulting to 0, as
         * the note type to show. context must be non-null or the check throws.
         */
        public final void launch(@NonNull Context context, int i) {
            Intrinsics.checkNotNullParameter(context, decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(context, NoteListActivity.class);
            intent.putExtra(decode(new byte[]{}, new byte[]{}), i);
            context.startActivity(intent);
        }
    }

    /**
     * 字符串解密：使用密钥异或还原字节内容。
     *
     * @param encryptedData 加密的字节数据
     * @param key 解密密钥
     * @return 解密后的字符串
     */
    public static String decodeString(byte[] encryptedData, byte[] key) {
        // xorBytes writes into encryptedData itself, so the caller's array no longer holds the
        // encoded bytes afterwards.
        byte[] decrypted = xorBytes(encryptedData, key);
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    /**
     * Back-button handler; finish closes this screen and returns to whatever started it.
     */
    private static final void onBackClick(NoteListActivity noteListActivity, View view) {
        Intrinsics.checkNotNullParameter(noteListActivity, decodeString(new byte[]{}, new byte[]{}));
        noteListActivity.finish();
    }

    /**
     * 异或解密：使用密钥对字节数组进行异或运算还原原文。
     *
     * @param data 加密的字节数据
     * @param key 解密密钥
     * @return 解密后的字节数组
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int keyIndex = 0;
        // The bound equals dataLen because the two class-name lengths cancel. keyIndex wraps to 0
        // once it reaches keyLen.
        for (int index = 0; index < dataLen + NoteListActivity.class.getName().length() - NoteListActivity.class.getName().length(); index++) {
            if (keyIndex >= keyLen) keyIndex = 0;
            data[index] = (byte) (data[index] ^ key[keyIndex]);
            keyIndex++;
        }
        return data;
    }

    /**
     * The tapped row's item is cast to NoteItem, and checkNotNull throws if the adapter returns
     * null for that position. NoteMainActivity is then launched with the note's type and id.
     */
    private static final void onItemClick(NoteListActivity noteListActivity, BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(noteListActivity, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(baseQuickAdapter, decodeString(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(view, decodeString(new byte[]{}, new byte[]{}));
        Object item = baseQuickAdapter.getItem(i);
        Intrinsics.checkNotNull(item, decodeString(new byte[]{}, new byte[]{}));
        NoteItem noteItem = (NoteItem) item;
        decodeString(new byte[]{}, new byte[]{});
        new StringBuilder().append(decodeString(new byte[]{}, new byte[]{})).append(noteItem);
        NoteMainActivity.launcher.launch(noteListActivity, noteItem.getType(), noteItem.getId());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oOoOOoOoOoOoooOoOOo);
        final NoteListActivity activity = this;
        ((ImageView) findViewById(R.id.l1l1lllLl1l1lLl))
            .setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    NoteListActivity.onBackClick(activity, view);
                }
            });
        View findViewById = findViewById(R.id.nnNmnnnnnNnnnnN);
        Intrinsics.checkNotNullExpressionValue(findViewById, decodeString(new byte[]{}, new byte[]{}));
        this.searchView = (SearchView) findViewById;
        RecyclerView recyclerView = findViewById(R.id.oOoOooOooOOooOooOoo);
        // A LinearLayoutManager with default settings gives a single vertical column of notes.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        NodeAdapter nodeAdapter = new NodeAdapter();
        this.nodeAdapter = nodeAdapter;
        recyclerView.setAdapter(nodeAdapter);
        NodeAdapter nodeAdapter2 = this.nodeAdapter;
        // throwUninitializedPropertyAccessException always throws, so the assignment after it is
        // never reached. The check only guards an adapter that was not set.
        if (nodeAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            nodeAdapter2 = null;
        }
        // The lambda forwards each click to the static onItemClick, passing this activity.
        nodeAdapter2.setOnItemClickListener((adapter, itemView, position) -> onItemClick(activity, adapter, itemView, position));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume; an intent without the extra shows notes of type 0.
        int intExtra = getIntent().getIntExtra(decodeString(new byte[]{}, new byte[]{}), 0);
        List notes = CollectionsKt.emptyList();
        // All notes are stored as one JSON string holding a NoteItems object. The "" default
        // covers a missing key.
        String string = MMKV.defaultMMKV().getString(decodeString(new byte[]{}, new byte[]{}), "");
        if (string != null) {
            NoteItems noteItems = GsonUtils.fromJson(string, NoteItems.class);
            Iterable nodes = noteItems != null ? noteItems.getNodes() : null;
            // If parsing yields no NoteItems or it has no nodes, notes stays the empty list and
            // the adapter is cleared.
            if (nodes != null) {
                List arrayList = new ArrayList();
                for (Object obj : nodes) {
                    // Example: nodes of types 1, 2 and 1 with intExtra 1 keep the first and third.
                    if (((NoteItem) obj).getType() == intExtra) {
                        arrayList.add(obj);
                    }
                }
                notes = arrayList;
            }
        }
        NodeAdapter nodeAdapter = this.nodeAdapter;
        if (nodeAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            nodeAdapter = null;
        }
        // Reloading on each resume picks up changes to the stored JSON made while the screen was
        // in the background.
        nodeAdapter.setList(notes);
        SearchView searchView = this.searchView;
        if (searchView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            searchView = null;
        }
        // A new listener captures this snapshot on every resume, so searches run only over the
        // notes loaded most recently.
        final List list = notes;
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
            public boolean onQueryTextSubmit(@Nullable String str) {
                // Returning false leaves submit to SearchView's default handling; filtering
                // already happens on each text change.
                return false;
            }

            @Override // androidx.appcompat.widget.SearchView.OnQueryTextListener
            public boolean onQueryTextChange(@Nullable String str) {
                NodeAdapter adapter = NoteListActivity.getNodeAdapter(NoteListActivity.this);
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                    adapter = null;
                }
                Collection arrayList = new ArrayList();
                for (Object obj : list) {
                    String content = ((NoteItem) obj).getContent();
                    // A null query is treated as empty, and an empty query is contained in every
                    // content, so clearing the search restores the full snapshot.
                    if (str == null) {
                        str = "";
                    }
                    // The true argument ignores case, so the query "milk" matches a content of
                    // "Buy Milk".
                    if (StringsKt.contains(content, str, true)) {
                        arrayList.add(obj);
                    }
                }
                // Each keystroke replaces the adapter's list with a new filtered copy, and the
                // snapshot itself is left unchanged.
                adapter.setList(arrayList);
                return false;
            }
        });
    }
}
