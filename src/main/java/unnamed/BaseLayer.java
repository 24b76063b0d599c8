/*
 * Base for layers drawn by a LottieDrawable. The constructor builds the layer's transform
 * animation from its model, and value callbacks are forwarded to that transform. getBounds
 * composes the parent matrix with the transform into boundsMatrix for subclasses to use, and
 * drawing is left to drawLayer.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.keyframe.TransformKeyframeAnimation;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * Lottie's BaseLayer as SolidLayer uses it. The library keeps its constructor, boundsMatrix, transform and
 * drawLayer package-private, so the part SolidLayer needs is written here: the layer's transform and bounds.
 */
public abstract class BaseLayer {
    public final Matrix boundsMatrix = new Matrix();
    public final LottieDrawable lottieDrawable;
    public final TransformKeyframeAnimation transform;

    public BaseLayer(LottieDrawable lottieDrawable, SolidLayerModel layerModel) {
        this.lottieDrawable = lottieDrawable;
        // The animation is created once per layer; later value callbacks and bounds all use this
        // one instance.
        this.transform = layerModel.getTransform().createAnimation();
    }

    public <T> void addValueCallback(T property, @Nullable LottieValueCallback<T> callback) {
        transform.applyValueCallback(property, callback);
    }

    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
        outBounds.set(0, 0, 0, 0);
        boundsMatrix.set(parentMatrix);
        // preConcat applies the layer's own transform before the parent's, placing the layer
        // inside its parent's space.
        boundsMatrix.preConcat(transform.getMatrix());
    }

    public abstract void drawLayer(Canvas canvas, Matrix parentMatrix, int parentAlpha);
}
