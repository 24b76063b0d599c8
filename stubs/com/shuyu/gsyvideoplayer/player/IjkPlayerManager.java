package com.shuyu.gsyvideoplayer.player;

/** Stand-in for GSYVideoPlayer's IJK player kernel; only named by the app. */
public class IjkPlayerManager {
}
