/*
 * Replaces the microphone with a scripted ShadowAudioRecord source. It then checks that the
 * WaveformView, found as the first child of the content view, has received exactly one sample,
 * equal to 0.5.
 */
package com.umeng.socialize.editorpage;

import static org.junit.Assert.assertEquals;

import com.bravadex.naqwtssuaf.views.WaveformView;
import com.bravadex.naqwtssuaf.views.WaveformViewTest;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @After
    public void tearDown() {
        // The source is held statically by ShadowAudioRecord, so it is cleared after each test to
        // keep the scripted input from reaching later tests.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void microphonePeakIsFedToTheWaveform() throws Exception {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    // Even slots get -16384 and odd slots 8192. The largest magnitude, 16384, is
                    // half of 32768, which matches the expected sample of 0.5.
                    data[offset + i] = (short) (i % 2 == 0 ? -16384 : 8192);
                }
                return size;
            }
        });
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();

        WaveformView view = (WaveformView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        List<Float> samples = WaveformViewTest.samples(view);
        assertEquals(1, samples.size());
        assertEquals(0.5f, samples.get(0), 0f);
    }
}
