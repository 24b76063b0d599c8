/*
 * Builds an MWActivity without creating it and attaches fresh views. It feeds one accelerometer
 * reading and records where the level view, sized exactly 400 by 400, draws its last circle. Three
 * tests check that circle's centre: level, tilted ten degrees, and tilted eighty degrees.
 */
package cn.veltelio.common.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bravadex.naqwtssuaf.views.LevelMeasureView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * The spirit level's rule: the accelerometer's pitch and roll, as MWActivity computes them, move the
 * bubble of LevelMeasureView towards the higher edges, and the bubble stops at the edge of its circle.
 * (MWActivity itself stops in onCreate: the sensor service name is hidden, so its views are set here.)
 */
@RunWith(RobolectricTestRunner.class)
public class MWActivityTest {

    /**
     * Standard gravity in m/s², the unit of accelerometer values.
     */
    private static final float G = 9.81f;
    private static final int SIZE = 400;

    /** Feeds one accelerometer reading (x, y, z) and returns where the bubble is drawn. */
    private static float[] bubbleAfter(float x, float y, float z) {
        // The activity is only built, not set up, so onCreate never runs and the view fields are
        // assigned by hand.
        MWActivity activity = Robolectric.buildActivity(MWActivity.class).get();
        activity.levelView = new LevelMeasureView(activity);
        activity.pitchText = new TextView(activity);
        activity.rollText = new TextView(activity);
        activity.onSensorChanged(SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setValues(new float[] {x, y, z})
                .build());
        // Lets any work that the sensor handler posted to the main thread run before drawing.
        shadowOf(Looper.getMainLooper()).idle();

        LevelMeasureView view = activity.levelView;
        view.measure(View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, SIZE, SIZE);
        float[] last = new float[2];
        // Each drawCircle overwrites last, so the result is the centre of the last circle drawn.
        view.onDraw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                last[0] = cx;
                last[1] = cy;
            }
        });
        return last;
    }

    private static float ring() {
        // 8dp converted to pixels with the app's display density; the expected offsets are
        // measured in this unit.
        return 8 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
    }

    @Test
    public void levelSurfaceKeepsTheBubbleInTheMiddle() {
        // Gravity entirely along z means a level device, so the bubble sits at the view's centre,
        // 200 by 200.
        float[] bubble = bubbleAfter(0, 0, G);
        assertEquals(SIZE / 2f, bubble[0], 0.01f);
        assertEquals(SIZE / 2f, bubble[1], 0.01f);
    }

    @Test
    public void bubbleMovesTowardsTheHigherEdges() {
        // right edge 10 degrees down and top edge 10 degrees up: left and top are higher
        double t = Math.toRadians(10);
        // x is negative and y positive by the same amount, so both axes are tilted equally and the
        // bubble should move up and to the left by the same step.
        float[] bubble = bubbleAfter((float) (-G * Math.sin(t)), (float) (G * Math.sin(t)), (float) (G * Math.cos(t)));
        float c = SIZE / 2f;
        // The expected step is a tenth of c minus four rings. At density 1 that is (200 − 32) ×
        // 0.1 = 16.8 px, so the bubble sits at 183.2 on both axes.
        float step = 0.1f * (c - 4 * ring());
        assertEquals(c - step, bubble[0], 0.1f);
        assertEquals(c - step, bubble[1], 0.1f);
    }

    @Test
    public void bubbleStopsAtTheEdgeOfItsCircle() {
        double t = Math.toRadians(80);
        float[] bubble = bubbleAfter((float) (-G * Math.sin(t)), (float) (G * Math.sin(t)), (float) (G * Math.cos(t)));
        float c = SIZE / 2f;
        float dx = bubble[0] - c;
        float dy = bubble[1] - c;
        // At 80 degrees the bubble is clamped, so its distance from the centre equals c minus
        // seven rings (200 − 56 = 144 at density 1). Equal dx and dy keep it on the diagonal.
        assertEquals(c - 7 * ring(), (float) Math.hypot(dx, dy), 0.1f);
        assertEquals(dx, dy, 0.1f);
    }
}
