package com.jaygoo.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.RangeChangedListener;

/**
 * Stand-in for jaygoo's RangeSeekBar, which is not served: a one-thumb bar over 0..100 that the user
 * drags, snapping to the number of steps given by android:max (0: no snapping). Only the members the
 * app calls; it reports through unnamed.RangeChangedListener.
 */
public class RangeSeekBar extends View {

    private static final float MIN = 0f;
    private static final float MAX = 100f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int steps;
    private float value;
    private RangeChangedListener listener;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub reads its step count from android:max and fixes the range at 0..100, whereas
        // jaygoo's bar takes its steps from rsb_steps and its range from rsb_min and rsb_max or
        // from setRange.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.max});
        steps = a.getInt(0, 0);
        a.recycle();
    }

    public void setOnRangeChangedListener(RangeChangedListener listener) {
        this.listener = listener;
    }

    public void setProgress(float left, float right) {
        // Only left is kept and drawn; right reaches only the listener, whereas jaygoo's bar in
        // range mode moves a second thumb to it.
        value = left;
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, false);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (32 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    private float radius() {
        return getHeight() / 4f;
    }

    private float xOf(float v) {
        float r = radius();
        return r + (getWidth() - 2 * r) * (v - MIN) / (MAX - MIN);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f;
        float r = radius();
        paint.setStrokeWidth(r / 2);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(r, cy, getWidth() - r, cy, paint);
        paint.setColor(Color.rgb(0x21, 0x96, 0xF3));
        canvas.drawLine(r, cy, xOf(value), cy, paint);
        canvas.drawCircle(xOf(value), cy, r, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTouch(this, true);
                }
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(event.getX());
                if (listener != null) {
                    listener.onStopTouch(this, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        float r = radius();
        float v = MIN + (x - r) / Math.max(1f, getWidth() - 2 * r) * (MAX - MIN);
        v = Math.max(MIN, Math.min(MAX, v));
        if (steps > 0) {
            float step = (MAX - MIN) / steps;
            v = MIN + Math.round((v - MIN) / step) * step;
        }
        if (v != value) {
            value = v;
            invalidate();
            if (listener != null) {
                listener.onRangeChanged(this, v, v, true);
            }
        }
    }
}
