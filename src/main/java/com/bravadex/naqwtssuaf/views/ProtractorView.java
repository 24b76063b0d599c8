/*
 * A semicircular protractor view with a 0 to 180 degree scale whose centre sits low in the view.
 * onSizeChanged sets the centre and radius, and onDraw and onTouchEvent rely on them. In measuring
 * mode a touch sets angle from the finger's direction around the centre and passes it to an
 * optional Function1 listener. onDraw then shows a needle and a small arc for that angle. Outside
 * measuring mode, touches are not consumed and only the scale and hub are drawn. The constructors
 * follow Kotlin's default-argument pattern, with a bit mask choosing which arguments fall back to
 * defaults.
 */
package com.bravadex.naqwtssuaf.views;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.nio.charset.StandardCharsets;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.JvmOverloads;

public final class ProtractorView extends View {
    /**
     * The centre and radius are in pixels and are set by onSizeChanged; angle is in degrees, and
     * touch input limits it to 0 to 180.
     */
    private float centerX, centerY, radius, angle;
    private boolean measuringMode;

    private final Paint arcPaint, tickPaint, needlePaint, textPaint;
    /**
     * May stay null; when set, it is called with the new angle on each ACTION_DOWN and ACTION_MOVE
     * in measuring mode.
     */
    private Function1<? super Float, Unit> angleListener;

    @JvmOverloads
    public ProtractorView(@NonNull Context context) {
        // Mask 6 sets bits 2 and 4, so the marker constructor replaces both attrs and defStyleAttr
        // with null and 0.
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public ProtractorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 sets only bit 4, so attrs is kept and defStyleAttr becomes 0.
        this(context, attrs, 0, 4, null);
    }

    @JvmOverloads
    public ProtractorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, decodeString(new byte[]{},
                new byte[]{}));

        // Инициализация paint объектов
        arcPaint = new Paint();
        arcPaint.setColor(Color.parseColor(decodeString(new byte[]{},
                new byte[]{})));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(2f);
        arcPaint.setAntiAlias(true);

        tickPaint = new Paint();
        tickPaint.setColor(Color.parseColor(decodeString(new byte[]{},
                new byte[]{})));
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(1f);
        tickPaint.setAntiAlias(true);

        needlePaint = new Paint();
        needlePaint.setColor(Color.RED);
        needlePaint.setStyle(Paint.Style.STROKE);
        needlePaint.setStrokeWidth(3f);
        needlePaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setColor(Color.parseColor(decodeString(new byte[]{},
                new byte[]{})));
        textPaint.setTextSize(24f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
    }




    public ProtractorView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 swaps attrs for null and bit 4 swaps defStyleAttr for 0; for example, mask 4 keeps
        // the given attrs.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Hides the needle and zeroes the angle but keeps the listener and does not notify it.
     */
    public final void reset() {
        angle = 0f;
        measuringMode = false;
        invalidate();
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, decodeString(new byte[]{},
                new byte[]{}));
        super.onDraw(canvas);
        // A 180-degree sweep starting at 180 runs clockwise from nine o'clock over the top to
        // three o'clock, which is the upper half of the circle.
        canvas.drawArc(centerX - radius, centerY - radius, centerX + radius, centerY + radius, 180f, 180f, false,
                arcPaint);

        drawTicks(canvas);

        if (measuringMode) {
            drawNeedle(canvas);
        }

        // The hub at the centre is drawn in every mode.
        canvas.drawCircle(centerX, centerY, 6f, needlePaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2f;
        // The centre sits at 80% of the height so the upper semicircle fits. For a 500x400 view
        // the centre is (250, 320) and the radius is 140.
        centerY = h * 0.8f;
        radius = Math.min(w, h) * 0.35f;
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, decodeString(new byte[]{}, new byte[]{}));
        // Returning false while not measuring leaves the touch to parent views.
        if (!measuringMode) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The vector is reversed (centre minus finger) so that a finger left of centre
                // gives 0, directly above gives 90 and right gives 180.
                float dx = centerX - event.getX();
                float dy = centerY - event.getY();
                float targetAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
                if (targetAngle < 0f) {
                    targetAngle += 360f;
                }
                // Points below the centre map to 180 to 360 degrees and snap to the nearer end.
                // Below-right, 180 to 270, becomes 180, and below-left, 270 to 360, becomes 0.
                if (targetAngle > 180f) {
                    targetAngle = targetAngle > 270f ? 0f : 180f;
                }

                this.angle = targetAngle;
                Function1<? super Float, Unit> angleListener = this.angleListener;
                if (angleListener != null) {
                    angleListener.invoke(this.angle);
                }

                invalidate();
                // Consuming ACTION_DOWN is what makes the view receive the later ACTION_MOVE
                // events.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            default:
                return super.onTouchEvent(event);
        }
    }

    public final void setOnAngleChangeListener(@NonNull Function1<? super Float, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, decodeString(new byte[]{},
                new byte[]{}));
        this.angleListener = listener;
    }

    public final void setMeasuringMode(boolean enabled) {
        measuringMode = enabled;
        // Redraws so the needle appears or disappears at once.
        invalidate();
    }

    private final void drawNeedle(Canvas canvas) {
        double angleRad = Math.toRadians(angle);
        // Using cos and sin of (PI - angle) mirrors the scale: angle 0 points left, 90 points up
        // and 180 points right, matching the touch mapping.
        float endX = centerX + radius * (float) Math.cos(Math.PI - angleRad);
        float endY = centerY - radius * (float) Math.sin(Math.PI - angleRad);
        canvas.drawLine(centerX, centerY, endX, endY, needlePaint);

        Paint anglePaint = new Paint();
        anglePaint.setColor(Color.parseColor(decodeString(new byte[]{},
                new byte[]{})));
        anglePaint.setStyle(Paint.Style.STROKE);
        anglePaint.setStrokeWidth(2.0F);
        anglePaint.setAntiAlias(true);
        // An arc at 0.3 of the radius starts at nine o'clock and sweeps angle degrees clockwise,
        // so it follows the needle over the top.
        canvas.drawArc(centerX - radius * 0.3f, centerY - radius * 0.3f, centerX + radius * 0.3f, centerY + radius * 0.3f, 180f, angle, false,
                anglePaint);
    }

    private final void drawTicks(Canvas canvas) {
        // Nineteen major ticks at 0, 10, ... 180 degrees run from 0.9 of the radius to the rim.
        for (int i = 0; i < 19; i++) {
            double angleDeg = i * 10.0;
            double angleRad = Math.toRadians(angleDeg);
            float startX = centerX + radius * 0.9f * (float) Math.cos(Math.PI - angleRad);
            float startY = centerY - radius * 0.9f * (float) Math.sin(Math.PI - angleRad);
            float endX = centerX + radius * (float) Math.cos(Math.PI - angleRad);
            float endY = centerY - radius * (float) Math.sin(Math.PI - angleRad);
            canvas.drawLine(startX, startY, endX, endY, tickPaint);

            // Every third tick gets a label, so 0, 30, 60 ... 180 degrees are labelled, seven in
            // all, at 0.8 of the radius.
            if (i % 3 == 0) {
                float textX = centerX + radius * 0.8f * (float) Math.cos(Math.PI - angleRad);
                // drawText's y is the baseline, so adding a third of the text size moves the label
                // down to sit roughly centred on its point.
                float textY = centerY - radius * 0.8f * (float) Math.sin(Math.PI - angleRad) + textPaint.getTextSize() / 3;
                canvas.drawText((int) angleDeg + "", textX, textY, textPaint);
            }
        }

        tickPaint.setStrokeWidth(0.5f);
        // Odd i from 1 to 35 gives eighteen minor ticks at 5, 15 ... 175 degrees, between the
        // major ticks, and they are shorter.
        for (int i = 0; i < 37; i++) {
            if (i % 2 != 0) {
                double angleDeg = i * 5.0;
                double angleRad = Math.toRadians(angleDeg);
                float startX = centerX + radius * 0.95f * (float) Math.cos(Math.PI - angleRad);
                float startY = centerY - radius * 0.95f * (float) Math.sin(Math.PI - angleRad);
                float endX = centerX + radius * (float) Math.cos(Math.PI - angleRad);
                float endY = centerY - radius * (float) Math.sin(Math.PI - angleRad);
                canvas.drawLine(startX, startY, endX, endY, tickPaint);
            }
        }
        // tickPaint is shared, so its width is put back for the next frame's major ticks.
        tickPaint.setStrokeWidth(1f);
    }


    // XORs data in place with the repeating key
    private static byte[] xorBytes(byte[] data, byte[] key)
    {
        // j wraps to 0 at the end of the key, so the key repeats over the data; the caller's array
        // is overwritten.
        for (int i = 0, j = 0; i < data.length + ProtractorView.class.getName().length() - ProtractorView.class.getName().length(); i++, j++)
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
     * Decodes the XORed bytes as UTF-8; because xorBytes works in place, the passed array is
     * changed.
     */
    public static String decodeString(byte[] data, byte[] key)
    {
        return new String(xorBytes(data, key), StandardCharsets.UTF_8);
    }
}
