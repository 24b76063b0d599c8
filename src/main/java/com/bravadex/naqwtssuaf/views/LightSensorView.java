/*
 * A custom view that draws two concentric rings and a 120-degree arc which keeps turning around
 * them while the view is attached or started. A main-looper Handler reposts one Runnable every 100
 * ms. Each run advances indicatorAngle and calls invalidate, and onDraw reads that angle for the
 * arc's start. The animating flag is shared by the start and stop paths, so the loop is never
 * posted twice and ends on detach or stop().
 */
package com.bravadex.naqwtssuaf.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.nio.charset.StandardCharsets;

public class LightSensorView extends View {
    private final Paint strokePaint = new Paint();
    private final int trackColor = Color.parseColor(decodeString(new byte[]{}, new byte[]{}));
    private final int arcColor = Color.parseColor(decodeString(new byte[]{},
            new byte[]{}));

    /**
     * Start angle in degrees for drawArc, where 0 is three o'clock and angles grow clockwise; the
     * runnable keeps it in [0, 360).
     */
    private float indicatorAngle = 0f;
    private boolean animating = false;

    private final float smallStroke, arcStroke, circleStroke, outerStroke;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable rotateRunnable = new Runnable() {
        @Override
        public void run() {
            // Adding 8 degrees per 100 ms tick gives 45 ticks, or 4.5 seconds, per full turn.
            indicatorAngle = (indicatorAngle + 8) % 360;
            invalidate();
            // The runnable reposts only while the flag is set, so clearing it ends the loop even
            // if a tick is already running.
            if (animating) {
                handler.postDelayed(this, 100);
            }
        }
    };

    public LightSensorView(Context context) {
        this(context, null);
    }

    public LightSensorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LightSensorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Strokes are converted from dp to pixels once; at density 2, arcStroke is 12 px and
        // outerStroke is 20 px.
        smallStroke = dpToPx(context, 1);
        arcStroke = dpToPx(context, 6);
        circleStroke = dpToPx(context, 8);
        outerStroke = dpToPx(context, 10);
        initPaint();
    }

    private void initPaint() {
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setAntiAlias(true);
    }

    private void drawRing(Canvas canvas, float cx, float cy, float stroke, int color, float shrink) {
        strokePaint.setStrokeWidth(stroke);
        strokePaint.setColor(color);
        // Subtracting the stroke keeps the stroke, which is centred on the circle, inside the
        // width. With width 400, an 8 dp stroke at density 2 (16 px) and shrink 0, the radius is
        // 192 and the outer edge lands at 200.
        float radius = (getWidth() - shrink - stroke) / 2f;
        canvas.drawCircle(cx, cy, radius, strokePaint);
    }

    private void drawSweep(Canvas canvas, float cx, float cy) {
        strokePaint.setStrokeWidth(arcStroke);
        strokePaint.setColor(arcColor);
        // The arc's oval is inset by six arc strokes per side; with arcStroke 12 on a 400 px view
        // it spans 72 to 328, a radius of 128.
        float shrink = arcStroke * 6;
        float l = shrink, t = shrink;
        float r = getWidth() - shrink, b = getHeight() - shrink;
        float sweep = 120;
        canvas.drawArc(l, t, r, b, indicatorAngle, sweep, false, strokePaint);
    }

    private float dpToPx(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    private void startAnimation() {
        // Without this guard a second post would run two loops at once and double the turning
        // speed.
        if (!animating) {
            animating = true;
            handler.post(rotateRunnable);
        }
    }

    private void stopAnimation() {
        animating = false;
        // Drops any tick already queued, so no redraw comes after stopping.
        handler.removeCallbacks(rotateRunnable);
    }

    public void start() {
        startAnimation();
    }

    public void stop() {
        stopAnimation();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        drawRing(canvas, cx, cy, circleStroke, trackColor, 0.0F);
        // With width 400 at density 2, this inner ring has radius (400 - 120 - 20) / 2 = 130, so
        // the 128 px sweep arc runs along it.
        drawRing(canvas, cx, cy, outerStroke, trackColor, outerStroke * 6);
        drawSweep(canvas, cx, cy);
    }

    public void setIndicatorAngle(float angle) {
        // Java's % keeps the sign, so -30 stays -30; drawArc accepts that as a counter-clockwise
        // start.
        this.indicatorAngle = angle % 360;
        invalidate();
    }

    // XORs data in place with the repeating key
    private static byte[] xorBytes(byte[] data, byte[] key)
    {
        // j wraps to 0 at the end of the key, so the key repeats over the data; the caller's array
        // is overwritten.
        for (int i = 0, j = 0; i < data.length + LightSensorView.class.getName().length() - LightSensorView.class.getName().length(); i++, j++)
        {
            if (j >= key.length)
            {
                j = 0;
            }
            data[i] ^= key[j];
        }
        return data;
    }
    /**
     * Decodes the XORed bytes as UTF-8; because xorBytes works in place, the passed array no
     * longer holds its input afterwards.
     */
    public static String decodeString(byte[] data, byte[] key)
    {
        return new String(xorBytes(data, key), StandardCharsets.UTF_8);
    }
}
