/*
 * Immutable holder of a solid layer's color, width, height and transform; the fields are public
 * final and each getter returns its field unchanged.
 */
package unnamed;

import com.airbnb.lottie.model.animatable.AnimatableTransform;

/** The layer data SolidLayer draws: Lottie's Layer keeps these getters package-private. */
public class SolidLayerModel {
    public final int solidColor;
    public final int solidWidth;
    public final int solidHeight;
    /**
     * Lottie's animatable transform for the layer, kept as given.
     */
    public final AnimatableTransform transform;

    public SolidLayerModel(int solidColor, int solidWidth, int solidHeight, AnimatableTransform transform) {
        this.solidColor = solidColor;
        this.solidWidth = solidWidth;
        this.solidHeight = solidHeight;
        this.transform = transform;
    }

    public int getSolidColor() {
        return solidColor;
    }

    public int getSolidWidth() {
        return solidWidth;
    }

    public int getSolidHeight() {
        return solidHeight;
    }

    public AnimatableTransform getTransform() {
        return transform;
    }
}
