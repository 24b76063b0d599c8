// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.render.glrender.GSYVideoGLViewBaseRender (not served).
package com.shuyu.gsyvideoplayer.render.glrender;

/**
 * Empty in this stub, unlike the library's base renderer, which implements GLSurfaceView.Renderer.
 */
public abstract class GSYVideoGLViewBaseRender {
}
