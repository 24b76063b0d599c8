/*
 * Shows a full-screen video player for one DanceBean passed in through the launching intent, with
 * a close button in place of the player's own back button. Companion.launch builds the explicit
 * intent and starts the activity. onCreate configures the shared player manager first, then binds
 * the player view, sets up the URL and title, wires the buttons and starts playback. The lifecycle
 * methods forward resume, pause, back and destroy to the player through the videoPlayer field.
 */
package com.qiniu.pili.droid.streaming.screen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jpush.android.service.BActivity;

import com.bravadex.naqwtssuaf.R;
import com.bravadex.naqwtssuaf.entity.DanceBean;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.player.IjkPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoView;

import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenCaptureRequestActivity extends BActivity {
    @NonNull
    public static final Companion companion = new Companion(null);
    /**
     * Assigned once in onCreate from the layout; each later use checks it for null and throws
     * rather than continuing.
     */
    public StandardGSYVideoPlayer videoPlayer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mmMmMnmmMmnmmMmMmM);
        // Runs before the player view is set up and started, so the play manager and option list
        // are already in place when playback begins.
        initPlayerOptions();
        View findViewById = findViewById(R.id.oOOooOOOOooOooOOOo);
        // Throws here if the layout has no view with this id, before the cast below.
        Intrinsics.checkNotNullExpressionValue(findViewById, decodeString8(new byte[]{}, new byte[]{}));
        this.videoPlayer = (StandardGSYVideoPlayer) findViewById;
        StandardGSYVideoPlayer videoPlayerControl = this.videoPlayer;
        if (videoPlayerControl == null) {
            // throwUninitializedPropertyAccessException always throws, so the null assignment
            // after it is never reached; the same pattern repeats at every read of videoPlayer.
            Intrinsics.throwUninitializedPropertyAccessException(decodeString8(new byte[]{}, new byte[]{}));
            videoPlayerControl = null;
        }
        // getDanceBean reads and casts the intent extra on each call, so it runs twice here, once
        // for the URL and once for the title.
        videoPlayerControl.setUp(getDanceBean().getVideoUrl(), true, getDanceBean().getTitle());
        GSYVideoControlView videoPlayerControl2 = this.videoPlayer;
        if (videoPlayerControl2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString8(new byte[]{}, new byte[]{}));
            videoPlayerControl2 = null;
        }
        videoPlayerControl2.getFullscreenButton().setOnClickListener((v) -> onFullscreenClick(this, v));
        GSYVideoControlView videoPlayerControl3 = this.videoPlayer;
        if (videoPlayerControl3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString8(new byte[]{}, new byte[]{}));
            videoPlayerControl3 = null;
        }
        // The player's own back button is hidden; the close ImageView below finishes the activity
        // instead.
        videoPlayerControl3.getBackButton().setVisibility(View.GONE);
        GSYVideoControlView videoPlayerControl4 = this.videoPlayer;
        if (videoPlayerControl4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString8(new byte[]{}, new byte[]{}));
            videoPlayerControl4 = null;
        }
        // Turns on the player widget's touch handling.
        videoPlayerControl4.setIsTouchWiget(true);
        StandardGSYVideoPlayer videoPlayerControl5 = this.videoPlayer;
        if (videoPlayerControl5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString8(new byte[]{}, new byte[]{}));
            videoPlayerControl = null;
        } else {
            videoPlayerControl = videoPlayerControl5;
        }
        // Playback starts as soon as the screen is created, without a tap on play.
        videoPlayerControl.startPlayLogic();
        ((ImageView) findViewById(R.id.l1l1lllLl1l1lLl)).setOnClickListener((v) -> onCloseClick(this, v));
    }

    /**
     * Fails fast: checkNotNull throws if the intent carries no such extra, and the cast throws
     * ClassCastException if the extra is some other Serializable.
     */
    public final DanceBean getDanceBean() {
        Serializable bean = this.getIntent().getSerializableExtra(decodeString8(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNull(bean, decodeString8(new byte[]{}, new byte[]{}));
        return (DanceBean) bean;
    }
    
    /**
     * XORs data in place with key repeated cyclically and returns the same array, not a copy.
     * Example: data {0x10, 0x20, 0x30} with key {0x01, 0x02} gives {0x11, 0x22, 0x31}, with j
     * wrapping back to 0 at the third byte. The key must be non-empty when data is non-empty, or
     * key[0] throws ArrayIndexOutOfBoundsException.
     */
    public static byte[] xorBytes8(byte[] data, byte[] key) {
    	int fixedMask = ScreenCaptureRequestActivity.class.getName().length();
        // fixedMask is added and then subtracted, so the bound is just data.length and the class
        // name length has no effect.
        for (int i = 0, j = 0; i < data.length + fixedMask - fixedMask; i++, j++) {
            if (j >= key.length) j = 0; // 循环使用密钥
            data[i] ^= key[j]; // 异或操作
        }
        return data;
    }

    // 转换字节数组为字符串
    public static String decodeString8(byte[] encryptedBytes, byte[] keyBytes) {
        // The input array is overwritten by the XOR before it is read as UTF-8, so callers must
        // not reuse it.
        byte[] decryptedBytes = xorBytes8(encryptedBytes, keyBytes);
        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }

    /**
     * Bound to the close ImageView in onCreate; the view argument is ignored.
     */
    public static final void onCloseClick(ScreenCaptureRequestActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, decodeString8(new byte[]{}, new byte[]{}));
        activity.finish();
    }

    public static final void onFullscreenClick(ScreenCaptureRequestActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, decodeString8(new byte[]{}, new byte[]{}));
        StandardGSYVideoPlayer videoPlayerControl = activity.videoPlayer;
        if (videoPlayerControl == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString8(new byte[]{}, new byte[]{}));
            videoPlayerControl = null;
        }

        // Switches the player into its window full-screen mode, using the activity as the context.
        videoPlayerControl.startWindowFullscreen(activity, true, true);
    }

    /**
     * Selects the Ijk player implementation and hands a fixed list of options to the
     * GSYVideoManager instance. Both are static entry points rather than settings on this view, so
     * they are in effect for players created after this call, not only this screen's.
     */
    public final void initPlayerOptions() {
        PlayerFactory.setPlayManager(IjkPlayerManager.class);
        List<VideoOptionModel> options = new ArrayList<>();
        options.add(new VideoOptionModel(4, decodeString8(new byte[]{}, new byte[]{}), 1));
        options.add(new VideoOptionModel(1, decodeString8(new byte[]{}, new byte[]{}), 200));
        options.add(new VideoOptionModel(1, decodeString8(new byte[]{}, new byte[]{}), 1));
        options.add(new VideoOptionModel(4, decodeString8(new byte[]{}, new byte[]{}), 0));
        options.add(new VideoOptionModel(4, decodeString8(new byte[]{}, new byte[]{}), 120));
        options.add(new VideoOptionModel(4, decodeString8(new byte[]{}, new byte[]{}), 1));
        options.add(new VideoOptionModel(2, decodeString8(new byte[]{}, new byte[]{}), 48));
        options.add(new VideoOptionModel(4, decodeString8(new byte[]{}, new byte[]{}), 0));
        options.add(new VideoOptionModel(4, decodeString8(new byte[]{}, new byte[]{}), 2));
        options.add(new VideoOptionModel(4, decodeString8(new byte[]{}, new byte[]{}), 30));
        options.add(new VideoOptionModel(4, decodeString8(new byte[]{}, new byte[]{}), 1));

        // These two entries take a string value instead of an integer.
        options.add(new VideoOptionModel(1, decodeString8(new byte[]{}, new byte[]{}), decodeString8(new byte[]{}, new byte[]{})));
        options.add(new VideoOptionModel(1, decodeString8(new byte[]{}, new byte[]{}), decodeString8(new byte[]{}, new byte[]{})));
        options.add(new VideoOptionModel(1, decodeString8(new byte[]{}, new byte[]{}), 100));
        options.add(new VideoOptionModel(4, decodeString8(new byte[]{}, new byte[]{}), 1));
        options.add(new VideoOptionModel(4, decodeString8(new byte[]{}, new byte[]{}), 0));

        // Nothing reaches the player until this call, so options added after it in this method
        // would be ignored.
        GSYVideoManager.instance().setOptionModelList(options);
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoView videoPlayerControl = this.videoPlayer;
        if (videoPlayerControl == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString8(new byte[]{}, new byte[]{}));
            videoPlayerControl = null;
        }
        // Resumes the video paused in onPause when the activity returns to the foreground.
        videoPlayerControl.onVideoResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoView videoPlayerControl = this.videoPlayer;
        if (videoPlayerControl == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString8(new byte[]{}, new byte[]{}));
            videoPlayerControl = null;
        }
        // Pauses playback whenever the activity leaves the foreground.
        videoPlayerControl.onVideoPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the players held by GSYVideoManager, not just this view, so nothing keeps
        // decoding after the screen is gone.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        GSYVideoView videoPlayerControl = this.videoPlayer;
        if (videoPlayerControl == null) {
            Intrinsics.throwUninitializedPropertyAccessException(decodeString8(new byte[]{}, new byte[]{}));
            videoPlayerControl = null;
        }
        // Clears the player's callbacks after the default back handling, so none fire into a
        // screen that is closing.
        videoPlayerControl.setVideoAllCallBack(null);
    }

    /**
     * Holds the static launch entry point; the single instance is the companion field, created
     * through the marker constructor with null.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // 异或方法用于编码或解码字节数组
        public static byte[] xorBytes(byte[] data, byte[] key) {
            // Same cyclic in-place XOR as xorBytes8, with the same requirement of a non-empty key
            // for non-empty data; the mask from the class name cancels out of the bound here too.
            int fixedMask = Companion.class.getName().length();
            for (int i = 0, j = 0; i < data.length + fixedMask - fixedMask; i++, j++) {
                if (j >= key.length) j = 0; // 循环使用密钥
                data[i] ^= key[j]; // 异或操作
            }
            return data;
        }

        // 转换字节数组为字符串
        public static String decodeString(byte[] encryptedBytes, byte[] keyBytes) {
            byte[] decryptedBytes = xorBytes(encryptedBytes, keyBytes);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        }

        /**
         * Rejects a null context or bean up front, then stores the bean as a serializable extra on
         * an explicit intent for this activity; getDanceBean expects that DanceBean extra when the
         * activity is created.
         */
        public final void launch(@NonNull Context context, @NonNull DanceBean danceBean) {
            Intrinsics.checkNotNullParameter(context, decodeString(new byte[]{}, new byte[]{}));
            Intrinsics.checkNotNullParameter(danceBean, decodeString(new byte[]{}, new byte[]{}));
            Intent intent = new Intent(context, ScreenCaptureRequestActivity.class);
            intent.putExtra(decodeString(new byte[]{}, new byte[]{}), danceBean);
            context.startActivity(intent);
        }
    }
}
