// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.render.view.listener.IGSYSurfaceListener (not served).
package com.shuyu.gsyvideoplayer.render.view.listener;

/**
 * Empty here; the library's interface declares surface callbacks.
 */
public interface IGSYSurfaceListener {
}
