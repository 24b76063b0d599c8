/*
 * Plays one audio clip from a raw resource and shows its title, artist and description, which come
 * from intent extras, with play, pause, toggle, 10-second skip and seek-bar controls. onCreate
 * binds views, then listeners, then extras, then the player; the player's prepared callback marks
 * it ready, shows the duration and starts playback. The flags prepared and playing gate seeking
 * and progress refreshes, and a main-looper Handler repeats a refresh every second while playing.
 * onDestroy stops that refresh before releasing the player.
 */
package com.bravadex.naqwtssuaf.ui.main.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.math.MathUtils;

import cn.jpush.android.service.BActivity;

import com.bravadex.naqwtssuaf.R;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * 语音详情页
 */
public final class VoiceDetailActivity extends BActivity {

    private ImageView backButton;

    private TextView artistView;
    private ImageView coverImage;
    private ImageView playButton;
    private ImageView pauseButton;
    private ImageView actionButton;

    private TextView titleView;
    private TextView descriptionView;

    private TextView currentTimeView;
    private TextView durationView;
    private SeekBar progressBar;

    private ImageView rewindButton;
    private ImageView playPauseButton;
    private ImageView forwardButton;

    /**
     * Stays null when creation fails or after onDestroy, so every use below checks it first.
     */
    @Nullable
    private MediaPlayer mediaPlayer;

    /**
     * Set only by onPrepared and never reset; seeking, toggling and progress refreshes do nothing
     * until it is true.
     */
    private boolean prepared;
    /**
     * Mirrors whether playback was last started or paused here; updatePlayButtons and
     * updateProgress read it rather than asking the player.
     */
    private boolean playing;

    @NonNull
    private final SimpleDateFormat timeFormat = new SimpleDateFormat(decodeString3(new byte[]{}, new byte[]{}), Locale.getDefault());
    /**
     * Bound to the main looper so the progress runnable touches views on the UI thread.
     */
    @NonNull
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the single self-reposting refresh task; null means no refresh is scheduled.
     */
    @Nullable
    private Runnable progressUpdater;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nnNnNnmmmnNmnnm);

        bindViews();
        bindClickListeners();
        loadExtras();
        initPlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Updates are cancelled before release so a queued refresh cannot query a released player.
        stopProgressUpdates();
        MediaPlayer mp = mediaPlayer;
        if (mp != null) {
            mp.release();
        }
        mediaPlayer = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses but does not resume later; the user must press play again after returning.
        if (playing) {
            pausePlayback();
        }
    }

    private void bindViews() {
        backButton = findViewById(R.id.l1l1lllLl1l1lLl);
        artistView = findViewById(R.id.llL1lL1lLlL1lLlLllL);
        coverImage = findViewById(R.id.iiI1ii11iIiIiiIi);
        playButton = findViewById(R.id.iiI1iiiiI1iiI);
        pauseButton = findViewById(R.id.l1lL1l1l1lL11lL);
        actionButton = findViewById(R.id.oOoOoOooooOooOO);
        titleView = findViewById(R.id.oOOOOoOOooOoOOoOO);
        descriptionView = findViewById(R.id.mmMnmMmMnmmnmMmn);
        currentTimeView = findViewById(R.id.oOoOooOooOOOOo);
        durationView = findViewById(R.id.iiIiiI1iiiIiIi1i);
        progressBar = findViewById(R.id.iiIi11i1i1iIi);
        rewindButton = findViewById(R.id.oOoOOooOOoOooOoOOo);
        playPauseButton = findViewById(R.id.oOOoooOoOOOoOOoOoOoo);
        forwardButton = findViewById(R.id.iiI1111iI1iiIiI1);

        // Initial state shows the play control and a zeroed seek bar until preparation starts
        // playback.
        playButton.setVisibility(View.VISIBLE);
        pauseButton.setVisibility(View.GONE);
        currentTimeView.setText(decodeString3(new byte[]{}, new byte[]{}));
        durationView.setText(decodeString3(new byte[]{}, new byte[]{}));
        progressBar.setProgress(0);
    }

    private void bindClickListeners() {
        backButton.setOnClickListener(v -> VoiceDetailActivity.onBackClick(VoiceDetailActivity.this, v));
        playButton.setOnClickListener(v -> VoiceDetailActivity.onPlayClick(VoiceDetailActivity.this, v));
        pauseButton.setOnClickListener(v -> VoiceDetailActivity.onPauseClick(VoiceDetailActivity.this, v));
        playPauseButton.setOnClickListener(v -> VoiceDetailActivity.onToggleClick(VoiceDetailActivity.this, v));
        rewindButton.setOnClickListener(v -> VoiceDetailActivity.onRewindClick(VoiceDetailActivity.this, v));
        forwardButton.setOnClickListener(v -> VoiceDetailActivity.onForwardClick(VoiceDetailActivity.this, v));

        progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(@Nullable SeekBar seekBar, int progress, boolean fromUser) {
                // Ignores programmatic changes, such as updateProgress setting the bar, so
                // refreshes do not trigger seeks back into the player.
                if (!fromUser || !prepared) {
                    return;
                }
                int duration = mediaPlayer != null ? mediaPlayer.getDuration() : 0;
                // Treats progress as a percentage of the duration: 25 on a 200000 ms clip seeks to
                // 50000 ms.
                int nextPosition = (progress * duration) / 100;
                if (mediaPlayer != null) {
                    mediaPlayer.seekTo(nextPosition);
                }
            }

            @Override
            public void onStartTrackingTouch(@Nullable SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(@Nullable SeekBar seekBar) {
            }
        });
    }

    private void loadExtras() {
        String titleArg = getIntent().getStringExtra(decodeString3(new byte[]{}, new byte[]{}));
        String descArg = getIntent().getStringExtra(decodeString3(new byte[]{}, new byte[]{}));
        String artistArg = getIntent().getStringExtra(decodeString3(new byte[]{}, new byte[]{}));
        // Missing title and artist extras get fallback text; a missing description shows as blank.
        if (titleArg == null) {
            titleArg = decodeString3(new byte[]{}, new byte[]{});
        }
        if (descArg == null) {
            descArg = "";
        }
        if (artistArg == null) {
            artistArg = decodeString3(new byte[]{}, new byte[]{});
        }

        artistView.setText(artistArg);
        titleView.setText(titleArg);
        descriptionView.setText(descArg);
    }

    private void initPlayer() {
        // Falls back to a bundled raw clip when the intent carries no resource id.
        int rawResId = getIntent().getIntExtra(decodeString3(new byte[]{}, new byte[]{}), R.raw.iiI111iiIiiIiIiI1);
        try {
            // MediaPlayer.create returns null on failure, in which case no listeners are attached
            // and all controls stay inert.
            MediaPlayer player = MediaPlayer.create(this, rawResId);
            mediaPlayer = player;
            if (player != null) {
                player.setOnPreparedListener(mp -> VoiceDetailActivity.onPrepared(VoiceDetailActivity.this, player, mp));
                player.setOnCompletionListener(mp -> VoiceDetailActivity.onPlaybackComplete(VoiceDetailActivity.this, player, mp));
            }
        } catch (Exception e) {
            // Any exception is only logged; the screen stays open without audio.
            e.printStackTrace();
        }
    }

    /**
     * Runs once the player is ready: sets prepared, formats the total length in milliseconds
     * through timeFormat, then starts playing at once.
     */
    private static final void onPrepared(VoiceDetailActivity activity, MediaPlayer mediaPlayer, MediaPlayer mp) {
        Intrinsics.checkNotNullParameter(activity, decodeString3(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(mediaPlayer, decodeString3(new byte[]{}, new byte[]{}));
        activity.prepared = true;
        int total = mediaPlayer.getDuration();
        activity.durationView.setText(activity.timeFormat.format(new Date(total)));
        activity.startPlayback();
    }

    /**
     * At the end of the clip the UI returns to its start state and the player rewinds to 0, so the
     * next play starts from the beginning.
     */
    private static final void onPlaybackComplete(VoiceDetailActivity activity, MediaPlayer mediaPlayer, MediaPlayer mp) {
        Intrinsics.checkNotNullParameter(activity, decodeString3(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(mediaPlayer, decodeString3(new byte[]{}, new byte[]{}));
        activity.playing = false;
        activity.updatePlayButtons();
        activity.stopProgressUpdates();
        activity.progressBar.setProgress(0);
        activity.currentTimeView.setText(decodeString3(new byte[]{}, new byte[]{}));
        mediaPlayer.seekTo(0);
    }

    private static final void onBackClick(VoiceDetailActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, decodeString3(new byte[]{}, new byte[]{}));
        activity.finish();
    }

    private static final void onPlayClick(VoiceDetailActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, decodeString3(new byte[]{}, new byte[]{}));
        activity.startPlayback();
    }

    private static final void onPauseClick(VoiceDetailActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, decodeString3(new byte[]{}, new byte[]{}));
        activity.pausePlayback();
    }

    private static final void onToggleClick(VoiceDetailActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, decodeString3(new byte[]{}, new byte[]{}));
        activity.togglePlayback();
    }

    private static final void onRewindClick(VoiceDetailActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, decodeString3(new byte[]{}, new byte[]{}));
        // Moves back 10 seconds; seekToPosition clamps, so at 4000 ms the target of -6000 becomes
        // 0.
        activity.seekToPosition(activity.getCurrentPosition() - 10000);
    }

    private static final void onForwardClick(VoiceDetailActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, decodeString3(new byte[]{}, new byte[]{}));
        // Moves forward 10 seconds; at 175000 ms of a 180000 ms clip the target 185000 is clamped
        // to 180000.
        activity.seekToPosition(activity.getCurrentPosition() + 10000);
    }

    /**
     * Used by the combined button; does nothing before preparation, unlike the separate play
     * button, which calls startPlayback directly.
     */
    private void togglePlayback() {
        if (!prepared) {
            return;
        }
        if (playing) {
            pausePlayback();
        } else {
            startPlayback();
        }
    }

    /**
     * Sets playing even if the player is null, so the buttons switch state whether or not audio
     * exists.
     */
    private void startPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
        playing = true;
        updatePlayButtons();
        // Restarts the one-second refresh loop; pausePlayback mirrors this by stopping it.
        startProgressUpdates();
    }

    private void pausePlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        playing = false;
        updatePlayButtons();
        stopProgressUpdates();
    }

    private int getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * Clamps to the range from 0 to the duration; with no player the duration is 0 and every
     * target becomes 0.
     */
    private void seekToPosition(int position) {
        if (!prepared) {
            return;
        }
        int duration = mediaPlayer != null ? mediaPlayer.getDuration() : 0;
        int bounded = MathUtils.clamp(position, 0, duration);
        if (mediaPlayer != null) {
            mediaPlayer.seekTo(bounded);
        }
    }

    /**
     * Swaps the visible play and pause icons and the combined button's background to match
     * playing.
     */
    private void updatePlayButtons() {
        if (playing) {
            playButton.setVisibility(View.GONE);
            pauseButton.setVisibility(View.VISIBLE);
            playPauseButton.setBackgroundResource(R.drawable.llLl1111lLllLl1);
        } else {
            playButton.setVisibility(View.VISIBLE);
            pauseButton.setVisibility(View.GONE);
            playPauseButton.setBackgroundResource(R.drawable.nnNnnnNmmnnNmnNn);
        }
    }

    private void startProgressUpdates() {
        // Cancelling first keeps only one refresh chain alive when playback is started repeatedly.
        stopProgressUpdates();
        progressUpdater = new Runnable() {
            @Override
            public void run() {
                updateProgress();
                // The task reposts itself, so it runs immediately and then every 1000 ms until
                // removeCallbacks cancels it.
                handler.postDelayed(this, 1000L);
            }
        };
        handler.post(progressUpdater);
    }

    private void stopProgressUpdates() {
        Runnable updater = progressUpdater;
        if (updater != null) {
            handler.removeCallbacks(updater);
            progressUpdater = null;
        }
    }

    private void updateProgress() {
        if (!prepared || !playing) {
            return;
        }
        int position = getCurrentPosition();
        int duration = mediaPlayer != null ? mediaPlayer.getDuration() : 0;
        if (duration <= 0) {
            return;
        }
        // Integer percentage of elapsed time: 50000 ms of 200000 ms gives 25; position times 100
        // stays within int range for positions below about 21.4 million ms.
        int progress = (position * 100) / duration;
        progressBar.setProgress(progress);
        currentTimeView.setText(timeFormat.format(new Date(position)));
    }

    /**
     * Interprets the XOR result as UTF-8; xorBytes3 changes the passed array in place.
     */
    public static String decodeString3(byte[] data, byte[] key) {
        data = xorBytes3(data, key);
        return new String(data, StandardCharsets.UTF_8);
    }

    private static byte[] xorBytes3(byte[] data, byte[] key) {
        int dataLen = data.length;
        // The class-name length is added to totalLen and subtracted again in the loop bound, so
        // the loop covers exactly data.length bytes.
        int len = VoiceDetailActivity.class.getName().length();
        int totalLen = dataLen + len;

        int keyLen = key.length;
        for (int i = 0, j = 0; i < totalLen - len; i++, j++) {
            // Wraps the key index so a short key repeats across longer data.
            if (j >= keyLen) {
                j = 0;
            }
            data[i] = (byte) (data[i] ^ key[j]);
        }
        return data;
    }
}
