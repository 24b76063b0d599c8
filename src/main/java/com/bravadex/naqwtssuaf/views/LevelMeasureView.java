/*
 * Draws a level indicator as an outer ring, a small inner circle and a filled dot whose position
 * follows two offsets. Each setter clamps its value to ±10000 and redraws. onDraw maps the values
 * linearly from the centre, then pulls the dot back toward the centre so it stays inside the ring.
 * All sizes are multiples of ringWidth, and onMeasure keeps the view square.
 */
package com.bravadex.naqwtssuaf.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.bravadex.naqwtssuaf.R;

public class LevelMeasureView extends View {
    private final Paint strokePaint = new Paint();
    private final Paint fillPaint = new Paint();

    private final int defaultOffset = -1;
    private final float dotScale = 3;

    /**
     * Raw offsets in the range -maxValue to maxValue; full scale moves the dot one range from the
     * centre.
     */
    private int offsetDegreeX = 0, offsetDegreeY = 0;
    private final int maxValue = 10000;

    private final float ringWidth;
    private final float innerStrokeWidth;
    private int color;

    public LevelMeasureView(Context context) {
        this(context, null);
    }

    public LevelMeasureView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public LevelMeasureView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        ringWidth = dpToPx(context, 8);
        innerStrokeWidth = dpToPx(context, 1);
        color = context.getColor(R.color.iiIiI1iiiI111iIiI);
        initPaints();
    }

    public void setOffsetDegreeX(int offset) {
        this.offsetDegreeX = clampDegree(offset);
        invalidate();
    }

    public void setOffsetDegreeY(int offset) {
        this.offsetDegreeY = clampDegree(offset);
        invalidate();
    }

    private int clampDegree(int degree) {
        return Math.min(maxValue, Math.max(-maxValue, degree));
    }

    private void initPaints() {
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(color);
        strokePaint.setStrokeWidth(ringWidth);

        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(color);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Used for both axes, which relies on onMeasure keeping the view square.
        float center = getWidth() / 2f;

        // Restored each frame because the same paint is narrowed for the inner circle below.
        strokePaint.setStrokeWidth(ringWidth);
        // The radius is inset by half the stroke so the thick ring stays inside the view bounds.
        canvas.drawCircle(center, center, (getWidth() - ringWidth) / 2f, strokePaint);

        strokePaint.setStrokeWidth(innerStrokeWidth);
        strokePaint.setColor(color);
        canvas.drawCircle(center, center, ringWidth * 4, strokePaint);

        float[] endpoint = clampEndpoint(center,
                degreeToPosition(offsetDegreeX, center),
                degreeToPosition(-offsetDegreeY, center));

        canvas.drawCircle(endpoint[0], endpoint[1], ringWidth * dotScale, fillPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the smaller of the two offered sizes regardless of measure mode.
        int size = Math.min(MeasureSpec.getSize(widthMeasureSpec),
                MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(size, size);
    }

    /**
     * The limit is radial, so diagonal positions are clamped as well. With ringWidth 16 px and
     * center 200, the limit is 200 - 64 - 48 = 88. An X value of 10000 maps to 336, and its dx of
     * 136 is scaled back to 288.
     */
    private float[] clampEndpoint(float center, float x, float y) {
        float dx = x - center;
        float dy = y - center;
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float maxDistance = center - ringWidth * 4 - ringWidth * dotScale;

        if (distance > maxDistance) {
            float scale = maxDistance / distance;
            x = center + dx * scale;
            y = center + dy * scale;
        }

        return new float[]{x, y};
    }

    private float degreeToPosition(int degree, float center) {
        // The range stops at the inner circle's radius from the edge, so the linear mapping alone
        // can reach beyond the clamp limit.
        float range = center - ringWidth * 4;
        return center + (degree / (float) maxValue) * range;
    }

    private float dpToPx(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
