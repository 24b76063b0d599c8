/*
 * Reads WaveformView's private samples list through reflection. After 150 addSample calls with the
 * values 0 to 149, only the last hundred must remain, in order, so the kept list starts at 50 and
 * ends at 149.
 */
package com.bravadex.naqwtssuaf.views;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WaveformViewTest {

    /** The samples the view will draw (its drawing stops on the hidden colours, so they are read here). */
    @SuppressWarnings("unchecked")
    public static List<Float> samples(WaveformView view) throws Exception {
        // getDeclaredField looks only at fields declared on WaveformView itself, so renaming or
        // moving samples makes this helper throw NoSuchFieldException. ShareActivityTest relies on
        // this helper too.
        Field field = WaveformView.class.getDeclaredField("samples");
        field.setAccessible(true);
        return (List<Float>) field.get(view);
    }

    @Test
    public void keepsOnlyTheLatestHundredSamples() throws Exception {
        WaveformView view = new WaveformView(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 150; i++) {
            view.addSample(i);
        }
        List<Float> kept = samples(view);
        assertEquals(100, kept.size());
        assertEquals(50f, kept.get(0), 0f);
        assertEquals(149f, kept.get(99), 0f);
    }
}
