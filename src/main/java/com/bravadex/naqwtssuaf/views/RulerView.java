/*
 * Draws a millimetre ruler along the left and top edges of the view, with two draggable indicator
 * lines that read out their distance from the ruler's zero mark. The constructor converts fixed dp
 * and sp sizes to pixels and builds the paints. onDraw paints the tick scales first and the
 * indicators over them. Touch handling is split into two steps: ACTION_DOWN decides which
 * indicator lines the finger grabbed, and ACTION_MOVE shifts them by the finger's movement since
 * the previous event. indicatorX and indicatorY are pixel offsets from margin, and xValue and
 * yValue are the same offsets in whole millimetres; touch handling writes them and the draw
 * methods read them.
 */
package com.bravadex.naqwtssuaf.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;

public class RulerView extends View {
    private final int longTickLength;
    private final int indicatorRadius;
    private final int midTickLength;
    private final int shortTickLength;
    private final int margin;  // offset of the ruler's zero mark from the view edge
    /**
     * Physical millimetre size from the screen's vertical dpi, used for both axes; for example, a
     * ydpi of 254 gives 254 / 25.4 = 10 pixels per millimetre.
     */
    private final float pixelsPerMm = Resources.getSystem().getDisplayMetrics().ydpi / 25.4f;

    private final Paint tickPaint;
    private final Paint indicatorPaint;
    private final Paint textPaint;

    private final float textBaselineOffset;

    private int indicatorX;
    private int indicatorY;
    private int xValue;
    private int yValue;
    private boolean touchOnX;
    private boolean touchOnY;
    private final PointF lastTouch = new PointF();

    public RulerView(Context context) {
        this(context, null);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RulerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Sizes are fixed in dp and converted once, so they scale with screen density but not with
        // later configuration changes.
        longTickLength = dpToPx(context, 50);
        indicatorRadius = dpToPx(context, 25);
        midTickLength = dpToPx(context, 22);
        shortTickLength = dpToPx(context, 17);
        margin = dpToPx(context, 16);

        tickPaint = createStrokePaint(context);
        indicatorPaint = createFillPaint(context);
        textPaint = createTextPaint(context);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        // Shifts the baseline so the text's font box is vertically centred on the given y; for
        // example, top = -12 and bottom = 3 give 15 / 2 - 3 = 4.5, placing the box from y - 7.5 to
        // y + 7.5.
        textBaselineOffset = (fontMetrics.bottom - fontMetrics.top) / 2f - fontMetrics.bottom;
    }

    private Paint createStrokePaint(Context context) {
        Paint paint = new Paint();
        paint.setColor(Color.parseColor(decodeString(new byte[]{},
                new byte[]{})));
        paint.setAntiAlias(true);
        paint.setStrokeWidth(dpToPx(context, 1));
        return paint;
    }

    private Paint createFillPaint(Context context) {
        Paint paint = new Paint();
        paint.setColor(Color.parseColor(decodeString(new byte[]{},
                new byte[]{})));
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(dpToPx(context, 1));
        return paint;
    }

    private Paint createTextPaint(Context context) {
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
        paint.setTextSize(spToPx(context, 10));
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Ticks are drawn before the indicators because later draws cover earlier ones, which
        // keeps the indicator lines and handles on top.
        drawVerticalTicks(canvas);
        drawHorizontalTicks(canvas);
        drawVerticalIndicator(canvas);
        drawHorizontalIndicator(canvas);
    }

    private void drawVerticalTicks(Canvas canvas) {
        float y = margin;
        int mm = 0;

        // marks 1 to 4 are skipped without advancing the position
        while (y < getMeasuredHeight()) {
            if (mm < 1 || mm >= 5) {
                // Every tenth millimetre gets a tick as long as the indicator radius and a label
                // with the centimetre count, so mm = 20 is labelled "2"; the zero mark gets the
                // tick but no label.
                if (mm % 10 == 0) {
                    canvas.drawLine(0, y, indicatorRadius, y, tickPaint);
                    if (mm != 0) {
                        canvas.drawText(
                                String.valueOf(mm / 10),
                                indicatorRadius + textPaint.getTextSize() / 2f,
                                y + textBaselineOffset,
                                textPaint
                        );
                    }
                } else {
                    // Marks on a multiple of 5 get the middle length, and the rest get the short
                    // length.
                    canvas.drawLine(0, y, mm % 5 == 0 ? midTickLength : shortTickLength, y, tickPaint);
                }
                y += pixelsPerMm;
            }
            mm++;
        }
    }

    private void drawHorizontalTicks(Canvas canvas) {
        float x = margin;
        int mm = 0;

        // marks 1 to 4 are skipped without advancing the position
        while (x < getMeasuredWidth()) {
            if (mm < 1 || mm >= 5) {
                if (mm % 10 == 0) {
                    canvas.drawLine(x, 0, x, indicatorRadius, tickPaint);
                    if (mm != 0) {
                        canvas.drawText(
                                String.valueOf(mm / 10),
                                x,
                                indicatorRadius + textPaint.getTextSize() / 2f + textBaselineOffset,
                                textPaint
                        );
                    }
                } else {
                    canvas.drawLine(x, 0, x, mm % 5 == 0 ? midTickLength : shortTickLength, tickPaint);
                }
                x += pixelsPerMm;
            }
            mm++;
        }
    }

    private void drawHorizontalIndicator(Canvas canvas) {
        // indicatorY is measured from margin, so an indicatorY of 0 lies on the ruler's zero mark.
        float y = margin + indicatorY;
        canvas.drawLine(0, y, getWidth(), y, indicatorPaint);
        // The handle circle is centred one radius in from the right edge so that all of it fits
        // inside the view, and the reading is drawn at its centre.
        canvas.drawCircle(getWidth() - indicatorRadius, y, indicatorRadius, indicatorPaint);
        canvas.drawText(
                String.format(decodeString(new byte[]{}, new byte[]{})
                        , yValue / 10.0),
                getWidth() - indicatorRadius,
                y + textBaselineOffset,
                textPaint
        );
    }

    private void drawVerticalIndicator(Canvas canvas) {
        float x = margin + indicatorX;
        canvas.drawLine(x, 0, x, getHeight(), indicatorPaint);
        // A sweep from -180 to 0 degrees with useCenter set draws the upper half disc centred on
        // the bottom edge, so the handle rises out of the bottom of the view.
        canvas.drawArc(
                x - indicatorRadius,
                getHeight() - indicatorRadius,
                x + indicatorRadius,
                getHeight() + indicatorRadius,
                -180f,
                180f,
                true,
                indicatorPaint
        );
        canvas.drawText(
                String.format(decodeString(new byte[]{}, new byte[]{})
                        , xValue / 10.0),
                x,
                getHeight() - indicatorRadius / 2f + textBaselineOffset,
                textPaint
        );
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // ACTION_DOWN chooses which indicators are grabbed and ACTION_MOVE drags them; every other
        // action only refreshes lastTouch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                updateTouchState(event);
                break;
            case MotionEvent.ACTION_MOVE:
                moveIndicator(event);
                break;
        }
        // lastTouch is stored after every event, so each ACTION_MOVE delta is measured from the
        // event just before it.
        lastTouch.set(event.getX(), event.getY());
        // Returning true claims the gesture, which makes the view receive the ACTION_MOVE events
        // that follow ACTION_DOWN.
        return true;
    }

    private void updateTouchState(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        float centerX = indicatorX + margin;
        float centerY = margin + indicatorY;
        // The hit band is two radii wide around each indicator line and spans its whole length; a
        // touch near the point where the lines cross sets both flags and drags both lines.
        touchOnX = x > centerX - indicatorRadius && x < centerX + indicatorRadius;
        touchOnY = y > centerY - indicatorRadius && y < centerY + indicatorRadius;
    }

    private void moveIndicator(MotionEvent event) {
        float deltaX = event.getX() - lastTouch.x;
        float deltaY = event.getY() - lastTouch.y;

        if (touchOnX) {
            // The compound assignment narrows the sum back to int, truncating toward zero, so a
            // move of less than one pixel leaves the position unchanged.
            indicatorX += deltaX;
            // The position is kept between 0 and the view's width, measured from margin.
            indicatorX = Math.max(0, Math.min(indicatorX, getWidth()));
            // Converts to whole millimetres by truncation; for example, 105 pixels at 10 pixels
            // per millimetre gives xValue 10, shown as 1.0.
            xValue = (int) (indicatorX / pixelsPerMm);
            invalidate();
        }
        if (touchOnY) {
            indicatorY += deltaY;
            indicatorY = Math.max(0, Math.min(indicatorY, getHeight()));
            yValue = (int) (indicatorY / pixelsPerMm);
            invalidate();
        }
    }

    private int dpToPx(Context context, int dp) {
        // Truncates toward zero; for example, 25 dp at density 2.75 is 68.75, which becomes 68
        // pixels.
        return (int) (dp * context.getResources().getDisplayMetrics().density);
    }

    private int spToPx(Context context, int sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public static String decodeString(byte[] bytes, byte[] key) {
        // The input array is overwritten in place before it is read as UTF-8.
        byte[] decodedBytes = xorBytes(bytes, key);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }
    // XORs the bytes in place with the repeating key
    private static byte[] xorBytes(byte[] bytes, byte[] key) {
        // Walks each input byte and wraps the key index back to 0 when it reaches the key's
        // length, so the key repeats across the input.
        for (int i = 0, l = 0; i < bytes.length + RulerView.class.getName().length() - RulerView.class.getName().length(); i++, l++) {
            if (l >= key.length) {
                l = 0;
            }
            bytes[i] = (byte) (bytes[i] ^ key[l]);
        }
        return bytes;
    }
}
