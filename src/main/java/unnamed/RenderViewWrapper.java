package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.GSYSurfaceView;
import com.shuyu.gsyvideoplayer.render.view.GSYTextureView;
import com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView;
import com.shuyu.gsyvideoplayer.render.view.IGSYRenderView;
import com.shuyu.gsyvideoplayer.render.view.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.render.view.listener.GSYVideoShotSaveListener;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

import java.io.File;

/**
 * Wraps a {@link IGSYRenderView} and forwards view and rendering calls to it. Most calls do nothing while no
 * delegate has been created by {@link #initRenderer}.
 */
public class RenderViewWrapper {
    public IGSYRenderView renderDelegate;

    /**
     * Returns {@code WRAP_CONTENT} or {@code MATCH_PARENT} depending on the renderer size mode.
     */
    public static int getLayoutSize() {
        return (GSYVideoType.getSizeMode()
                != 0) ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /**
     * Adds a render container to a {@link RelativeLayout} or {@link FrameLayout} parent, centered and sized by
     * {@link #getLayoutSize()}. Other parents are left unchanged.
     *
     * @param parent Used to add the render container to.
     * @param renderView The render container to add to the parent.
     */
    public static void addCenteredView(ViewGroup parent, View renderView) {
        final int size = getLayoutSize();
        ViewGroup.MarginLayoutParams layoutParams = null;
        if (parent instanceof RelativeLayout) {
            layoutParams = new RelativeLayout.LayoutParams(size, size);
            ((RelativeLayout.LayoutParams) layoutParams).addRule(RelativeLayout.CENTER_IN_PARENT);
        } else if (parent instanceof FrameLayout) {
            layoutParams = new FrameLayout.LayoutParams(size, size);
            ((FrameLayout.LayoutParams) layoutParams).gravity = Gravity.CENTER;
        }
        if (layoutParams != null) {
            parent.addView(renderView, layoutParams);
        }
    }

    /**
     * Captures the current rendered frame as a Bitmap.
     *
     * @return The captured {@link Bitmap}, or {@code null} if no delegate is set.
     */
    public Bitmap captureFrame() {
        return renderDelegate == null ? null : renderDelegate.captureFrame();
    }

    /**
     * Captures the current render container view as a Bitmap.
     *
     * @return The captured {@link Bitmap}, or {@code null} if no delegate is set.
     */
    public Bitmap captureScreenshot() {
        return renderDelegate == null ? null : renderDelegate.captureScreenshot();
    }

    /**
     * Returns the current rotation of the render container, in degrees, or {@code 0} if no delegate is set.
     */
    public float getRotation() {
        return renderDelegate == null ? 0f : renderDelegate.getRenderView().getRotation();
    }

    /**
     * Pauses the delegate.
     */
    public void onPause() {
        if (renderDelegate != null) {
            renderDelegate.onPause();
        }
    }

    /**
     * Sets the layout parameters for the render container.
     *
     * @param params The {@link ViewGroup.LayoutParams} to set for the render container.
     */
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        if (renderDelegate != null) {
            renderDelegate.getRenderView().setLayoutParams(params);
        }
    }

    /**
     * Sets the render mode of the underlying delegate.
     *
     * @param mode The render mode to apply.
     */
    public void setRenderMode(int mode) {
        if (renderDelegate != null) {
            renderDelegate.setRenderMode(mode);
        }
    }

    /**
     * Requests a layout pass for the render container.
     */
    public void requestLayout() {
        if (renderDelegate != null) {
            renderDelegate.getRenderView().requestLayout();
        }
    }

    /**
     * Invalidates the render container view, triggering a redraw.
     */
    public void invalidateView() {
        if (renderDelegate != null) {
            renderDelegate.getRenderView().invalidate();
        }
    }

    /**
     * Applies a filter to the rendered frames, with the flag of {@link #applyRenderEffect} set to {@code false}.
     *
     * @param filter The filter to apply.
     */
    public void applyFilter(GSYVideoShotListener filter) {
        applyRenderEffect(filter, false);
    }

    /**
     * Creates the delegate: a view renderer for kind 1, a GL renderer for kind 2, otherwise a fallback renderer.
     */
    public void initRenderer(
            Context context,
            ViewGroup parent,
            int frameClock,
            IGSYSurfaceListener renderConfig,
            MeasureHelper.Settings customRenderSourceComponent,
            GSYVideoGLView.EffectFilter gradientColor,
            float[] booleanSlice,
            GSYVideoGLViewBaseRender renderer,
            int renderMode) {
        if (GSYVideoType.getKind() == 1) {
            renderDelegate = GSYSurfaceView.create(context, parent, frameClock, renderConfig, customRenderSourceComponent);
        } else if (GSYVideoType.getKind() == 2) {
            renderDelegate = GSYVideoGLView.create(context, parent, frameClock, renderConfig, customRenderSourceComponent, gradientColor, booleanSlice, renderer, renderMode);
        } else {
            renderDelegate = GSYTextureView.create(context, parent, frameClock, renderConfig, customRenderSourceComponent);
        }
    }

    /**
     * Sets the transform matrix applied to the rendered content.
     *
     * @param transform The transform matrix to apply.
     */
    public void setTransform(Matrix transform) {
        if (renderDelegate != null) {
            renderDelegate.setRenderTransform(transform);
        }
    }

    /**
     * Returns the height of the render container, or {@code 0} if no delegate is set.
     */
    public int getViewHeight() {
        return renderDelegate != null ? renderDelegate.getRenderView().getHeight() : 0;
    }

    /**
     * Returns the width of the render container, or {@code 0} if no delegate is set.
     */
    public int getViewWidth() {
        return renderDelegate != null ? renderDelegate.getRenderView().getWidth() : 0;
    }

    /**
     * Destroys the underlying delegate.
     */
    public void destroy() {
        if (renderDelegate != null) {
            renderDelegate.destroy();
        }
    }

    /**
     * Resumes the delegate.
     */
    public void onResume() {
        if (renderDelegate != null) {
            renderDelegate.onResume();
        }
    }

    /**
     * Applies a filter to the rendered frames.
     *
     * @param filter The filter to apply.
     * @param useColorBuffer Flag passed on to the delegate.
     */
    public void applyRenderEffect(GSYVideoShotListener filter, boolean useColorBuffer) {
        if (renderDelegate != null) {
            renderDelegate.applyRenderEffect(filter, useColorBuffer);
        }
    }

    /**
     * Saves the rendered content to the given file, with the flag of the other overload set to {@code false}.
     */
    public void saveToFile(File outputFile, GSYVideoShotSaveListener callback) {
        saveFileWithOption(outputFile, false, callback);
    }

    /**
     * Saves the rendered content to the given file through the delegate.
     */
    public void saveFileWithOption(File outputFile, boolean fullSize, GSYVideoShotSaveListener callback) {
        if (renderDelegate != null) {
            renderDelegate.saveToFile(outputFile, fullSize, callback);
        }
    }

    public void setRotation(float rotation) {
        if (renderDelegate != null) {
            renderDelegate.getRenderView().setRotation(rotation);
        }
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return renderDelegate.getRenderView().getLayoutParams();
    }

    public void setMVPMatrix(float[] mvpMatrix) {
        if (renderDelegate != null) renderDelegate.setGLMVPMatrix(mvpMatrix);
    }

    public void setEffectFilter(GSYVideoGLView.EffectFilter colorFilter) {
        if (renderDelegate != null) renderDelegate.setGLEffectFilter(colorFilter);
    }

    public void setRenderer(GSYVideoGLViewBaseRender renderer) {
        if (renderDelegate != null) renderDelegate.setGLRenderer(renderer);
    }

    /**
     * Returns the delegate's render view, or {@code null} if no delegate is set.
     */
    public View getRenderView() {
        if (renderDelegate != null) {
            return renderDelegate.getRenderView();
        }
        return null;
    }
}
