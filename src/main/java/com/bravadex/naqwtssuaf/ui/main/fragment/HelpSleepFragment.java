/*
 * Shows a two-column grid of sleep audio items and opens a detail screen when one is tapped.
 * BaseFragment is given the layout, and initViews first finds the RecyclerView and then builds the
 * list. Each tap goes from the adapter's callback through dispatchAudioClick to openVoiceDetail,
 * which copies five item fields into an Intent for VoiceDetailActivity. Every string key and
 * message is produced at run time by decodeString, which XORs a byte array with a repeating key.
 */
package com.bravadex.naqwtssuaf.ui.main.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bravadex.naqwtssuaf.entity.SleepAudio;
import com.bravadex.naqwtssuaf.ui.main.activity.VoiceDetailActivity;
import com.bravadex.naqwtssuaf.ui.main.adapter.SleepAudioAdapter;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class HelpSleepFragment extends BaseFragment {

    /**
     * Set only by findRecyclerView, so initViews must call that before setupAudioList reads this
     * field.
     */
    private RecyclerView recyclerView;

    /**
     * Created in setupAudioList, attached to the RecyclerView and then given the audio list.
     */
    private SleepAudioAdapter sleepAudioAdapter;

    public HelpSleepFragment() {
        // The layout id goes to BaseFragment, which presumably inflates it before initViews
        // receives the root view.
        super(com.sleep.helper.R.layout.fragment_help_sleep);
    }

    /**
     * 初始化子视图
     *
     * @param view       根视图
     */
    @Override
    public void initViews(@NonNull View view) {
        // Throws if the view is null. The order of the two calls below matters, because
        // setupAudioList needs the RecyclerView that findRecyclerView stores.
        Intrinsics.checkNotNullParameter(view,
                decodeString(new byte[]{}, new byte[]{}));
        // 初始化子视图
        findRecyclerView(view);
        // 初始化适配器
        setupAudioList();
    }

    private final void findRecyclerView(View view) {
        View v = view.findViewById(com.sleep.helper.R.id.recycler_view);
        // Throws if the layout has no view with this id, so a missing RecyclerView fails here
        // instead of at the cast.
        Intrinsics.checkNotNullExpressionValue(v,
                decodeString(new byte[]{},
                new byte[]{}));
        recyclerView = (RecyclerView) v;
    }

    private final List<SleepAudio> loadSleepAudios() {
        // The list holds exactly the entries of this array, and the adapter shows them in the same
        // order.
        return CollectionsKt.listOf(new SleepAudio[]{});
    }

    private final void setupAudioList() {
        // 适配器初始化
        List<SleepAudio> audios = loadSleepAudios();
        // 列表项点击回调：打开播放详情页
        final class AudioClickCallback extends Lambda implements Function1 {
            /**
             * The arity of 1 matches invoke, which takes one clicked item.
             */
            public AudioClickCallback() {
                super(1);
            }

            public static String decodeCallbackString(byte[] data, byte[] key) {
                byte[] decoded = xorCallbackBytes(data, key);
                return new String(decoded, StandardCharsets.UTF_8);
            }

            // 以 key 循环异或 data（原地修改）
            private static byte[] xorCallbackBytes(byte[] data, byte[] key) {
                int length = data.length;
                int keyLength = key.length;
                int i = 0;
                int k = 0;
                // The class-name lengths cancel out, so the loop runs exactly data.length times.
                // The key repeats: a 3-byte data array with a 2-byte key uses key indices 0, 1, 0.
                while (i < AudioClickCallback.class.getName().length() + length - AudioClickCallback.class.getName().length()) {
                    if (k >= keyLength) {
                        k = 0;
                    }
                    // This changes the caller's array in place. A non-empty data array needs a
                    // non-empty key, or key[0] is out of bounds.
                    data[i] ^= key[k];
                    i++;
                    k++;
                }
                return data;
            }

            @Override
            public Object invoke(Object o) {
                // Casts the adapter's argument to SleepAudio and returns Unit, as a Kotlin
                // function value must.
                onAudioClick((SleepAudio) o);
                return Unit.INSTANCE;
            }

            public final void onAudioClick(@NonNull SleepAudio item) {
                Intrinsics.checkNotNullParameter(item,
                        decodeCallbackString(new byte[]{},
                        new byte[]{}));
                // The call goes through the static bridge, which calls the fragment's private
                // openVoiceDetail.
                HelpSleepFragment.dispatchAudioClick(HelpSleepFragment.this, item);
            }
        }
        // The adapter keeps the callback and calls invoke with the item that was tapped.
        this.sleepAudioAdapter = new SleepAudioAdapter(new AudioClickCallback());
        // RecyclerView 初始化
        RecyclerView recyclerView = this.recyclerView;
        BaseQuickAdapter adapter = null;
        if (recyclerView == null) {
            // This call always throws, so the assignment after it never runs and a null field
            // never reaches setLayoutManager.
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            recyclerView = null;
        }
        // A span count of 2 lays the items out in two columns.
        recyclerView.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        RecyclerView recycler = this.recyclerView;
        if (recycler == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            recycler = null;
        }
        SleepAudioAdapter sleepAudioAdapter = this.sleepAudioAdapter;
        if (sleepAudioAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            sleepAudioAdapter = null;
        }
        recycler.setAdapter(sleepAudioAdapter);
        // 设置数据
        BaseQuickAdapter listAdapter = this.sleepAudioAdapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
        } else {
            adapter = listAdapter;
        }
        // The data is set after the adapter is attached, so the grid is filled at once. adapter is
        // null only on the branch that throws above.
        adapter.setList((Collection) audios);
    }

    public static final void dispatchAudioClick(HelpSleepFragment fragment, SleepAudio item) {
        // Static entry point used by the click callback, so the callback needs no direct access to
        // the private method.
        fragment.openVoiceDetail(item);
    }

    private final void openVoiceDetail(SleepAudio item) {
        // 组件初始化
        Intent intent = new Intent(requireContext(), VoiceDetailActivity.class);
        // 跳转参数
        intent.putExtra(decodeString(new byte[]{},
                new byte[]{}), item.getTitle());
        // Each extra uses a decoded key that VoiceDetailActivity must read back with the same
        // string. Title, subtitle, audio resource, icon resource and background colour are passed
        // in that order.
        intent.putExtra(decodeString(new byte[]{},
                new byte[]{}),
                item.getSubtitle());
        intent.putExtra(decodeString(new byte[]{},
                new byte[]{}), item.getAudioRes());
        intent.putExtra(decodeString(new byte[]{},
                new byte[]{}), item.getIconRes());
        intent.putExtra(decodeString(new byte[]{}, new byte[]{}), item.getBackgroundColor());
        // 页面跳转
        startActivity(intent);
    }

    // 以 key 循环异或 data（原地修改）
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int length = data.length;
        int keyLength = key.length;
        int i = 0;
        int k = 0;
        // As in the callback's copy, this condition comes down to i < data.length.
        while (i < HelpSleepFragment.class.getName().length() + length - HelpSleepFragment.class.getName().length()) {
            if (k >= keyLength) {
                k = 0;
            }
            data[i] ^= key[k];
            i++;
            k++;
        }
        return data;
    }

    public static String decodeString(byte[] data, byte[] key) {
        // The input array is overwritten with the decoded bytes, which are then read as UTF-8.
        byte[] decoded = xorBytes(data, key);
        return new String(decoded, StandardCharsets.UTF_8);
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * The marker is ignored, and this constructor only calls the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NonNull
        public final HelpSleepFragment newInstance() {
            return new HelpSleepFragment();
        }
    }

    /**
     * The single Companion instance through which callers reach newInstance.
     */
    @NonNull
    public static final Companion Companion = new Companion(null);

}
