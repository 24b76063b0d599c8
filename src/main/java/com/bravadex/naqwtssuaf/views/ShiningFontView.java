/*
 * Gives a text view a shimmer: a light band sweeps across the text and repeats. onSizeChanged
 * installs a gray-white-gray horizontal gradient, one view-width wide, as the shader on the text
 * paint. Each onDraw then slides that gradient along and schedules another redraw, so the
 * animation drives itself for as long as the view keeps drawing.
 */
package com.bravadex.naqwtssuaf.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ShiningFontView extends AppCompatTextView {
    private Paint paint;
    private Matrix matrix;
    private LinearGradient linearGradient;

    private int viewWidth;
    private int translate;

    public ShiningFontView(Context context) {
        super(context);
    }

    public ShiningFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShiningFontView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (matrix != null) {
            // Moves the gradient a fifth of the width per frame; for a width of 500, translate
            // goes 100, 200, up to 1000, then 1100 exceeds 1000 and wraps back to -500.
            translate += viewWidth / 5;
            if (translate > 2 * viewWidth)
                translate = -viewWidth;
            matrix.setTranslate(translate, 0);
            linearGradient.setLocalMatrix(matrix);
            // Asks for the next frame in 200 ms, which keeps the sweep running.
            postInvalidateDelayed(200);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Because the gradient is built only while viewWidth is still 0, later size changes keep
        // the first width.
        if (viewWidth == 0) {
            viewWidth = getMeasuredWidth();
            if (viewWidth > 0) {
                paint = getPaint();
                // CLAMP keeps the edge colour gray outside the gradient's span, so the white band
                // shows only where the shifted gradient overlaps the text.
                linearGradient = new LinearGradient(0, 0, viewWidth, 0, new int[] {Color.GRAY, Color.WHITE, Color.GRAY}, null, Shader.TileMode.CLAMP);
                paint.setShader(linearGradient);
                matrix = new Matrix();
            }
        }
    }
}
