// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.MeasureHelper (not served): only the listener
// type unnamed.RenderViewWrapper passes along.
package com.shuyu.gsyvideoplayer.utils;

public class MeasureHelper {
    public interface Settings {
    }
}
