/*
 * Draws a moving highlight across a button. A bitmap loaded at construction is swept horizontally
 * inside an offscreen layer and composited with a full-size alpha mask. startShine drives the
 * sweep with a repeating ValueAnimator whose updates move offsetX and redraw. onSizeChanged
 * rescales the highlight to the view height and builds the mask, and onDraw draws nothing extra
 * until that mask exists. Touch events record a pressed flag, which is read only when a cycle
 * repeats. That flag picks the blend mode for the next sweep.
 */
package com.bravadex.naqwtssuaf.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import com.bravadex.naqwtssuaf.R;

import unnamed.BitmapConverter;

public final class FlashButton extends AppCompatButton {
    private final @NonNull Paint paint = new Paint();
    private @NonNull PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    private boolean running, pressed;
    private Bitmap sourceBitmap, maskBitmap;
    private float offsetX, shineWidth;
    /**
     * Copied into the animator only when startShine runs, so a change takes effect on the next
     * start.
     */
    private int repeatCount = ValueAnimator.INFINITE;
    private ValueAnimator animator;

    public final int getRepeatCount() {
        return repeatCount;
    }

    public final void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    public FlashButton(@NonNull Context context) {
        super(context);
        loadSourceBitmap(context);
    }

    public FlashButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        loadSourceBitmap(context);
    }

    public FlashButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadSourceBitmap(context);
    }

    private void loadSourceBitmap(@NonNull Context context) {
        // A null conversion result falls back to a 1x1 empty bitmap, so later width and height
        // reads never see null.
        sourceBitmap = BitmapConverter.instance.toArgbBitmap(context.getResources().getDrawable(R.drawable.iiIiiI111i1iiIiI));
        if (sourceBitmap == null) {
            sourceBitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        }
        // Starts the highlight one full bitmap width left of the view, so nothing shows before the
        // first update.
        offsetX = -sourceBitmap.getWidth();
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);
    }

    /**
     * Only clears the flag; the running animator is cancelled at its next repeat, so the current
     * cycle finishes first.
     */
    public final void stopShine() {
        running = false;
    }

    public final void startShine() {
        if (running) return;
        running = true;
        ValueAnimator va = ValueAnimator.ofFloat(0F, 1F);
        animator = va;
        va.addUpdateListener(valueAnimator -> {
            // Sweep across during the first 450 ms of the 1450 ms cycle, then rest.
            if (valueAnimator.getAnimatedFraction() < 0.31034482F) {
                // At fraction 0.31 the factor is about 1, so offsetX goes from -sourceWidth to
                // sourceWidth + width. For a 300 px view and a 50 px bitmap, shineWidth is 400 and
                // the sweep runs from -50 to 350, ending fully past the right edge.
                offsetX = -sourceBitmap.getWidth() + shineWidth * valueAnimator.getAnimatedFraction() * 3.2222223F;
                invalidate();
            }
        });
        va.addListener(new AnimatorListenerAdapter() {
            private static void cancelAnimator(Animator animator) {
                animator.cancel();
            }

            @Override
            public void onAnimationRepeat(@NonNull Animator animation) {
                if (!running) {
                    // Cancelling is posted rather than done inside the listener callback; cancel
                    // also fires onAnimationEnd, which clears running.
                    post(() -> cancelAnimator(animation));
                    return;
                }
                // The press state is sampled once per cycle: CLEAR wipes the layer for a whole
                // sweep while pressed.
                xfermode = new PorterDuffXfermode(pressed ? PorterDuff.Mode.CLEAR : PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onAnimationEnd(@NonNull Animator animation) {
                // Also reached when a finite repeatCount runs out, so startShine can start again
                // afterwards.
                running = false;
            }
        });
        va.setRepeatCount(repeatCount);
        va.setRepeatMode(ValueAnimator.RESTART);
        va.setDuration(1450).setInterpolator(new LinearInterpolator());
        va.start();
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (!running || maskBitmap == null) return;
        // Draws into a separate layer so the blend mode combines only the highlight and the mask,
        // not the button beneath.
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), paint, Canvas.ALL_SAVE_FLAG);
        canvas.drawBitmap(sourceBitmap, offsetX, 0, paint);
        paint.setXfermode(xfermode);
        canvas.drawBitmap(maskBitmap, 0, 0, paint);
        // Reset so the same paint can be used for plain drawing again.
        paint.setXfermode(null);
        canvas.restoreToCount(count);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopShine();
        // Unlike stopShine, this cancels at once so the animator does not outlive the view.
        if (animator != null) animator.cancel();
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        if (width <= 0 || height <= 0) return;
        // If any check below fails, maskBitmap stays unset and onDraw draws no highlight at this
        // size.
        if (width > BitmapConverter.instance.getScreenWidth()) return;
        if (height > BitmapConverter.instance.dpToPx(100F)) return;
        float scaleRatio = height / (float) sourceBitmap.getHeight();
        if (scaleRatio > 5) return;
        // Scales from the current bitmap, not the loaded one, so repeated size changes compound
        // scaling loss.
        sourceBitmap = BitmapConverter.instance.scaleBitmap(
                sourceBitmap,
                (int) (scaleRatio * sourceBitmap.getWidth()),
                height
        );
        // Total travel distance: the bitmap enters from one width off the left edge and leaves one
        // width past the right.
        shineWidth = 2F * sourceBitmap.getWidth() + width;
        maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
        // The paint has no blend mode at this point, so the rectangle makes the ALPHA_8 mask fully
        // opaque.
        new Canvas(maskBitmap).drawRect(new RectF(0, 0, width, height), paint);
    }

    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                pressed = false;
        }
        // Only records the state; clicks and other handling stay with the base button.
        return super.onTouchEvent(event);
    }
}
