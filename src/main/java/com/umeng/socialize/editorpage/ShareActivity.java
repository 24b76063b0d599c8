/*
 * Records the microphone as 16-bit mono at 8000 Hz while the activity is in front. Every 50 ms on
 * the main thread, it feeds the loudest sample just read to a WaveformView. onResume opens and
 * starts the recorder and begins polling; onPause stops polling before it releases the recorder.
 */
package com.umeng.socialize.editorpage;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.bravadex.naqwtssuaf.views.WaveformView;

/** The sound meter (tile 1 of the tools tab): the microphone's level drawn as a scrolling waveform. */
public final class ShareActivity extends AppCompatActivity {

    /** How the tools tab starts it. */
    public static final Companion companion = new Companion();

    private static final int SAMPLE_RATE = 8000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private WaveformView waveformView;
    private AudioRecord recorder;
    private short[] buffer;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            // The read is non-blocking, so the main thread never waits. read is 0 when nothing new
            // has arrived and negative on error, and both cases are skipped.
            int read = recorder.read(buffer, 0, buffer.length, AudioRecord.READ_NON_BLOCKING);
            if (read > 0) {
                int peak = 0;
                for (int i = 0; i < read; i++) {
                    peak = Math.max(peak, Math.abs(buffer[i]));
                }
                // Samples are promoted to int, so abs of -32768 is 32768 and the level stays in
                // 0..1: a peak of 16384 gives 0.5.
                waveformView.addSample(peak / 32768f);
            }
            // The runnable reschedules itself even after an empty read, and only removeCallbacks
            // in onPause ends the loop.
            handler.postDelayed(this, 50);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        waveformView = new WaveformView(this);
        setContentView(waveformView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size);
        // When the recorder fails to initialize, for example without microphone access, it is
        // released and nothing is polled.
        if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
            recorder.release();
            recorder = null;
            return;
        }
        // getMinBufferSize counts bytes and each 16-bit sample takes two, so the buffer holds size
        // / 2 samples.
        buffer = new short[size / 2];
        recorder.startRecording();
        handler.post(poll);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Polling is stopped first so the runnable cannot read from a released recorder; recorder
        // is still null here when onResume gave up.
        handler.removeCallbacks(poll);
        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public final void start(Activity activity) {
            activity.startActivity(new Intent(activity, ShareActivity.class));
        }
    }
}
