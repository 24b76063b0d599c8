// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.render.view.GSYTextureView (not served): a plain
// TextureView added to the given parent.
package com.shuyu.gsyvideoplayer.render.view;

import android.content.Context;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener;
import com.shuyu.gsyvideoplayer.utils.MeasureHelper;

public class GSYTextureView extends TextureView implements IGSYRenderView {
    public GSYTextureView(Context context) {
        super(context);
    }

    public static GSYTextureView create(Context context, ViewGroup parent, int rotate,
            IGSYSurfaceListener surfaceListener, MeasureHelper.Settings paramsListener) {
        // The rotation and both listeners are ignored, so no surface callbacks fire, unlike the
        // library's view.
        GSYTextureView view = new GSYTextureView(context);
        parent.addView(view);
        return view;
    }

    @Override
    public View getRenderView() {
        return this;
    }
}
