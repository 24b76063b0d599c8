// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.render.view.GSYSurfaceView (not served): a plain
// SurfaceView added to the given parent.
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

public class GSYSurfaceView extends SurfaceView implements IGSYRenderView {
    public GSYSurfaceView(Context context) {
        super(context);
    }

    public static GSYSurfaceView create(Context context, ViewGroup parent, int rotate,
            IGSYSurfaceListener surfaceListener, MeasureHelper.Settings paramsListener) {
        // The rotation and both listeners are ignored, so no surface callbacks fire, unlike the
        // library's view.
        GSYSurfaceView view = new GSYSurfaceView(context);
        parent.addView(view);
        return view;
    }

    @Override
    public View getRenderView() {
        return this;
    }
}
