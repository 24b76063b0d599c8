// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.render.view.listener.GSYVideoShotSaveListener (not served).
package com.shuyu.gsyvideoplayer.render.view.listener;

/**
 * Empty here; the library's interface declares a callback.
 */
public interface GSYVideoShotSaveListener {
}
