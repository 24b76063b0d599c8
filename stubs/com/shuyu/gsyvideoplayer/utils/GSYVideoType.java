// Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.utils.GSYVideoType (not served): the render kind
// (1 surface, 2 GL, else texture) and size mode (0 fills the parent) that unnamed.RenderViewWrapper reads.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {
    public static int kind;
    public static int sizeMode;

    public static int getKind() {
        return kind;
    }

    public static int getSizeMode() {
        return sizeMode;
    }
}
