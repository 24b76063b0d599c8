// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.render.view.GSYVideoGLView (not served): a plain
// GLSurfaceView added to the given parent; no GL rendering.
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender;
import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

public class GSYVideoGLView extends GLSurfaceView implements IGSYRenderView {
    public interface EffectFilter {
    }

    public GSYVideoGLView(Context context) {
        super(context);
    }

    public static GSYVideoGLView create(Context context, ViewGroup parent, int rotate,
            IGSYSurfaceListener surfaceListener, MeasureHelper.Settings paramsListener, EffectFilter effect,
            float[] transform, GSYVideoGLViewBaseRender renderer, int renderMode) {
        // The rotation, listeners, effect, transform, renderer and render mode are all ignored,
        // and no renderer is set, unlike the library.
        GSYVideoGLView view = new GSYVideoGLView(context);
        parent.addView(view);
        return view;
    }

    @Override
    public View getRenderView() {
        return this;
    }
}
