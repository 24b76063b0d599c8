/*
 * Note editor screen. On start it looks up a stored note by the ID in a string extra and fills the
 * input with that note's content, and the toolbar menu then saves, opens the note list or exits.
 * All notes live as one JSON-serialized NoteItems object in MMKV. Loading and saving each read the
 * whole set and change it in memory, and saving writes it back. Exiting relaunches this activity
 * through the static launcher with an empty ID, so the next editor starts a new note, and then
 * closes the current one.
 */
package com.bravadex.naqwtssuaf.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.entity.NoteItem;
import com.bravadex.naqwtssuaf.entity.NoteItems;
import com.google.android.material.appbar.MaterialToolbar;
import com.tencent.mmkv.MMKV;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.UUID;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.Dialogs;

public final class NoteMainActivity extends AppCompatActivity {

    @NonNull
    public static final String EXTRA_NOTE_ID = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String EXTRA_LIST_POSITION = decodeString(new byte[]{}, new byte[]{});

    public static final int VALUE_ONE = 0x1;
    public static final int VALUE_TWO = 0x2;
    public static final int VALUE_THREE = 0x3;
    public static final int VALUE_FOUR = 0x4;
    @NonNull
    public static final String NOTES_KEY = decodeString(new byte[]{}, new byte[]{});
    @NonNull
    public static final String TOAST_MESSAGE = decodeString(new byte[]{}, new byte[]{});
    public static final int VALUE_FIVE = 0x5;
    public static final int VALUE_SIX = 0x6;

    // 文本编辑
    @NonNull
    public static final NoteEditLauncher launcher = new NoteEditLauncher(null);

    /**
     * Holds the note text. initViews fills it from storage, and saveNote and confirmExit read it.
     */
    private EditText contentInput;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mnnnmMmmnmMm);
        // Must follow setContentView, since initViews looks up views in the inflated layout.
        initViews();
    }

    private void initViews() {
        // 内容输入
        contentInput = findViewById(R.id.i1iIi1iIiI1iI1iI);
        // 数据回显
        if (getIntent().getStringExtra(decodeString(new byte[]{}, new byte[]{})) != null) {
            String existingNotes = MMKV.defaultMMKV().getString(decodeString(new byte[]{}, new byte[]{}), "");
            // If parsing yields null, an empty LinkedHashSet stands in so the lookup below still
            // has a collection to scan.
            NoteItems notesItem = GsonUtils.fromJson(existingNotes, NoteItems.class);
            if (notesItem == null) {
                notesItem = new NoteItems(new LinkedHashSet<>());
            }
            String noteId = getIntent().getStringExtra(decodeString(new byte[]{}, new byte[]{}));
            NoteItem node = null;
            if (noteId != null) {
                // Linear scan where the first note whose ID equals the extra wins.
                for (NoteItem item : notesItem.getNodes()) {
                    if (Objects.equals(item.getId(), noteId)) {
                        node = item;
                        break;
                    }
                }
            }
            // With no match the field gets null, which an EditText shows as empty text.
            contentInput.setText(node != null ? node.getContent() : null);
        }


        // 顶部栏
        MaterialToolbar toolbar = findViewById(R.id.nnNnNmnNmnNmm);
        // 点击返回图标
        toolbar.setNavigationOnClickListener(view -> finish());

        // 点击工具栏menu按钮
        toolbar.setOnMenuItemClickListener(item -> {
            // The first item saves, the next two both open the note list with the same int extra,
            // and the fourth asks before exiting.
            if (item.getItemId() == R.id.mmMmmmMnmmMmMnnm) {
                saveNote();
            } else if (item.getItemId() == R.id.l1lll11llLl11lL) {
                openNoteListFromMenu();
            } else if (item.getItemId() == R.id.i1i1i1iiIiiIiI1i) {
                openNoteListFromToolbar();
            } else if (item.getItemId() == R.id.oOOooOoOoOOoOOOO) {
                confirmExit();
            } else {
                // Returning false reports the item as unhandled, so other handlers may take it.
                return false;
            }
            return true;
        });
    }

    /**
     * 打开笔记列表
     */
    private void openNoteListFromMenu() {
        // 跳转到笔记列表
        NoteListActivity.Companion.launch(
                this,
                getIntent().getIntExtra(decodeString(new byte[]{}, new byte[]{}), 0)
        );

    }

    /**
     * Same as openNoteListFromMenu: passes the int extra, or 0 when it is absent.
     */
    private void openNoteListFromToolbar() {
        NoteListActivity.Companion.launch(
                this,
                getIntent().getIntExtra(decodeString(new byte[]{}, new byte[]{}), 0)
        );
    }

    /**
     * 退出笔记编辑
     */
    private void confirmExit() {
        // 是否有输入内容
        boolean hasContent = contentInput.getText().length() > 0;

        // 有输入内容
        if (hasContent) {
            // Both choices end in reopenNote. Since the input is non-empty here, saveNote always
            // takes its storing branch and finishes before the fresh editor starts.
            new Dialogs.ConfirmDialogBuilder(this).build(
                    decodeString(new byte[]{}, new byte[]{}),
                    decodeString(new byte[]{}, new byte[]{}),
                    // 保存
                    () -> {
                        saveNote();
                        reopenNote();
                    },
                    // 不保存
                    this::reopenNote
            ).show();
        } else { // 无输入内容
            // With nothing typed there is nothing to save, so a blank editor replaces this one
            // straight away.
            reopenNote();
        }
    }

    /**
     * Empty input only shows a toast and keeps the screen open. Otherwise the note set is loaded,
     * updated and written back, a toast is shown and the activity finishes.
     */
    private void saveNote() {
        if (contentInput.getText() != null && !contentInput.getText().toString().isEmpty()) {
            String existingNotes = MMKV.defaultMMKV().getString(decodeString(new byte[]{}, new byte[]{}), "");
            NoteItems notesItem = GsonUtils.fromJson(existingNotes, NoteItems.class);
            if (notesItem == null) {
                LinkedHashSet<NoteItem> set = new LinkedHashSet<>();
                notesItem = new NoteItems(set);
            }

            String noteId = getIntent().getStringExtra(decodeString(new byte[]{}, new byte[]{}));
            // A null or empty ID means a new note. It gets a random UUID, the current epoch
            // milliseconds and the int extra as its position, defaulting to 0.
            if (noteId == null || noteId.isEmpty()) {
                // 新添加文本，时间取当前时间
                NoteItem newNoteItem = new NoteItem(
                        UUID.randomUUID().toString(),
                        System.currentTimeMillis(),
                        getIntent().getIntExtra(decodeString(new byte[]{}, new byte[]{}), 0),
                        contentInput.getText().toString()
                );

                if (notesItem.getNodes() != null) {
                    notesItem.getNodes().add(newNoteItem);
                }
            } else {
                // 更新文本
                NoteItem note = null;
                if (notesItem.getNodes() != null) {
                    // Only the first note with a matching ID is updated, and its other fields stay
                    // as stored.
                    for (NoteItem item : notesItem.getNodes()) {
                        if (Objects.equals(item.getId(), noteId)) {
                            note = item;
                            break;
                        }
                    }
                    // An ID with no stored match changes nothing, yet the set is still rewritten
                    // and the screen still closes.
                    if (note != null) {
                        note.setContent(contentInput.getText().toString());
                    }
                }
            }

            // The whole collection is serialized again and replaces the stored JSON string.
            MMKV.defaultMMKV().putString(decodeString(new byte[]{}, new byte[]{}), GsonUtils.toJson(notesItem));
            ToastUtils.showShort(decodeString(new byte[]{}, new byte[]{}));
            // The screen closes only after a successful store.
            finish();
        } else {
            // Empty input leaves storage untouched and the editor open.
            ToastUtils.showShort(decodeString(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 以空的笔记 ID 重新打开本页面，并关闭当前页面
     */
    private void reopenNote() {
        // 重新打开编辑页面
        launcher.launch(
                this,
                // 当前文本的position
                getIntent().getIntExtra(decodeString(new byte[]{}, new byte[]{}), 0),
                ""
        );
        // Finishing after startActivity leaves the new blank editor in place of this one.
        finish(); // 关闭当前页面
    }



    /**
     * Stateless starter for this activity. The public constructor ignores its marker argument and
     * delegates to the private one.
     */
    public static final class NoteEditLauncher {
        private NoteEditLauncher() {}

        public NoteEditLauncher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Builds an explicit intent with the position as an int extra and the ID as a string
         * extra, then starts it from the given context.
         */
        public final void launch(
                @NonNull Context context,
                // 文本在列表中的位置
                int position,
                // 文本ID
                @NonNull String noteId
        ) {
            decodeString(new byte[]{}, new byte[]{});
            new StringBuilder().append(decodeString(new byte[]{}, new byte[]{})).append(noteId);
            Intent intent = new Intent(context, NoteMainActivity.class);
            intent.putExtra(decodeString(new byte[]{}, new byte[]{}), position);
            intent.putExtra(decodeString(new byte[]{}, new byte[]{}), noteId);
            context.startActivity(intent);
        }

        // 掩码第 3 位置位时，文本ID 取空字符串
        public static void launchWithDefaults(
                NoteEditLauncher launcher,
                Context context,
                int position,
                String noteId,
                int mask,
                Object marker
        ) {
            // Only bit value 4 is tested. For example, mask 6 (binary 110) replaces the ID with an
            // empty string, while mask 2 passes noteId through.
            launcher.launch(context, position, (mask & 4) != 0 ? "" : noteId);
        }

        /**
         * Repeating-key XOR done in place. The key index wraps to 0 at the key length, so 5 data
         * bytes with a 2-byte key use key bytes 0,1,0,1,0. The caller's array is changed and
         * returned. Empty data returns at once, but non-empty data needs a non-empty key.
         */
        private static byte[] xorBytes(byte[] data, byte[] key) {
            int dataLength = data.length;
            int keyLength = key.length;
            int keyIndex = 0;

            for (int i = 0; i < dataLength; i++) {
                if (keyIndex >= keyLength) {
                    keyIndex = 0;
                }
                data[i] = (byte) (data[i] ^ key[keyIndex]);
                keyIndex++;
            }

            return data;
        }

        /**
         * Decodes the XOR result as UTF-8, so each call builds a new String from the modified
         * array.
         */
        public static String decodeString(byte[] data, byte[] key) {
            byte[] xoredBytes = NoteEditLauncher.xorBytes(data, key);
            return new String(xoredBytes, StandardCharsets.UTF_8);
        }
    }
    /**
     * Same in-place repeating-key XOR as the nested copy. The outer decodeString uses this one.
     */
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLength = data.length;
        int keyLength = key.length;
        int keyIndex = 0;

        for (int i = 0; i < dataLength; i++) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            data[i] = (byte) (data[i] ^ key[keyIndex]);
            keyIndex++;
        }

        return data;
    }
    /**
     * Used for every extra key, storage key and toast text in this activity, and each call decodes
     * its bytes again.
     */
    public static String decodeString(byte[] data, byte[] key) {
        byte[] xoredBytes = NoteMainActivity.xorBytes(data, key);
        return new String(xoredBytes, StandardCharsets.UTF_8);
    }
}
