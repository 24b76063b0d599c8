package com.shuyu.gsyvideoplayer.listener;

/** Stand-in for GSYVideoPlayer's VideoAllCallBack; the app only clears it. */
public interface VideoAllCallBack {
}
