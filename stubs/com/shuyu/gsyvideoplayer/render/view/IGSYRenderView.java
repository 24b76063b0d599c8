// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.render.view.IGSYRenderView (not served): the render
// delegate unnamed.RenderViewWrapper forwards to, with the members it calls; plain, nothing is rendered.
package com.shuyu.gsyvideoplayer.render.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.listener.GSYVideoShotListener;
import com.shuyu.gsyvideoplayer.render.view.listener.GSYVideoShotSaveListener;

import java.io.File;

public interface IGSYRenderView {
    View getRenderView();

    /**
     * Both capture methods always give null in this stub, whereas the library's render views can
     * hand back the current frame as a bitmap.
     */
    default Bitmap captureFrame() {
        return null;
    }

    default Bitmap captureScreenshot() {
        return null;
    }

    default void onPause() {
    }

    default void onResume() {
    }

    default void destroy() {
    }

    default void setRenderMode(int mode) {
    }

    default void setRenderTransform(Matrix transform) {
    }

    default void applyRenderEffect(GSYVideoShotListener filter, boolean useColorBuffer) {
    }

    default void saveToFile(File file, boolean fullSize, GSYVideoShotSaveListener callback) {
    }

    default void setGLMVPMatrix(float[] mvpMatrix) {
    }

    default void setGLEffectFilter(GSYVideoGLView.EffectFilter filter) {
    }

    default void setGLRenderer(GSYVideoGLViewBaseRender renderer) {
    }
}
