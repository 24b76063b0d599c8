/*
 * Draws a Lottie solid-color layer as a filled four-cornered path. The layer's width-by-height
 * rectangle is mapped through the parent matrix and filled with the solid color, whose alpha is
 * scaled by the parent alpha and the transform's opacity. Bounds come from the same rectangle
 * mapped through the inherited boundsMatrix. A color filter supplied through a value callback is
 * applied to the paint on each draw. The rect, points and path fields are reused across calls
 * instead of being allocated per call.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.animation.LPaint;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.ValueCallbackKeyframeAnimation;
import com.airbnb.lottie.value.LottieValueCallback;

public class SolidLayer extends BaseLayer {
    public final RectF rect = new RectF();
    public final Paint paint = new LPaint();
    public final float[] points = new float[8];
    public final Path path = new Path();
    public final SolidLayerModel layerModel;

    @Nullable
    public BaseKeyframeAnimation<ColorFilter, ColorFilter> colorFilterAnimation;

    public SolidLayer(LottieDrawable lottieDrawable, SolidLayerModel layerModel) {
        super(lottieDrawable, layerModel);
        this.layerModel = layerModel;

        paint.setAlpha(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(layerModel.getSolidColor());
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        super.addValueCallback(property, callback);

        // For the color filter property, a null callback drops the filter animation, and any other
        // callback is wrapped as a value-callback animation.
        if (property == LottieProperty.COLOR_FILTER) {
            if (callback == null) colorFilterAnimation = null;
            else colorFilterAnimation = new ValueCallbackKeyframeAnimation<>((LottieValueCallback<ColorFilter>) callback);
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {

        super.getBounds(outBounds, parentMatrix, applyParents);

        // Bounds are the solid's own rectangle from the origin, mapped through boundsMatrix, and
        // they overwrite whatever the base call wrote into outBounds.
        rect.set(0, 0, layerModel.getSolidWidth(), layerModel.getSolidHeight());

        boundsMatrix.mapRect(rect);

        outBounds.set(rect);
    }

    @Override
    public void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha) {

        int layerAlpha = Color.alpha(layerModel.getSolidColor());

        // A fully transparent solid color draws nothing, whatever the opacity or parent alpha.
        if (layerAlpha == 0) return;

        // Missing opacity counts as 100 percent. For example, parentAlpha 255, color alpha 255 and
        // opacity 50 give 1 × (1 × 0.5) = 0.5, and 0.5 × 255 = 127.5, which truncates to 127.
        int alphaAnimation = transform.getOpacity() == null ? 100 : ((Integer) transform.getOpacity().getValue()).intValue();
        float alpha = parentAlpha / 255f * (layerAlpha / 255f * alphaAnimation / 100f);

        layerAlpha = (int) (alpha * 255);

        paint.setAlpha(layerAlpha);
        if (colorFilterAnimation != null) paint.setColorFilter(colorFilterAnimation.getValue());

        // Truncation can bring a small nonzero product down to 0, and then the path is not drawn.
        if (layerAlpha > 0) {

            // Corners of the solid rectangle
            points[0] = 0; // left
            points[1] = 0; // top

            points[2] = layerModel.getSolidWidth(); // right
            points[3] = 0; // top

            points[4] = layerModel.getSolidWidth(); // right
            points[5] = layerModel.getSolidHeight(); // bottom

            points[6] = 0; // left
            points[7] = layerModel.getSolidHeight(); // bottom

            // The corners are mapped by the parent matrix here, not by the canvas transform, so
            // rotation or skew turns the rectangle into a general quadrilateral before it is
            // filled.
            parentMatrix.mapPoints(points);

            path.reset();
            path.moveTo(points[0], points[1]);

            path.lineTo(points[2], points[3]);
            path.lineTo(points[4], points[5]);
            path.lineTo(points[6], points[7]);
            path.lineTo(points[0], points[1]);

            path.close();

            canvas.drawPath(path, paint);
        }
    }
}
