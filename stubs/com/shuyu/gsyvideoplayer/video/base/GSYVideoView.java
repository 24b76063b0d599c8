package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoView (not served; a player cannot run on the JVM): holds the
 * url, the title and the play state, and renders nothing. Only the members the app calls.
 */
public class GSYVideoView extends FrameLayout {

    protected String url;
    protected String title;
    protected boolean cacheWithPlay;
    protected boolean playing;
    protected VideoAllCallBack videoAllCallBack;

    public GSYVideoView(Context context) {
        this(context, null);
    }

    public GSYVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        this.cacheWithPlay = cacheWithPlay;
        this.title = title;
        return true;
    }

    /**
     * Pause and resume only change the flag here, whereas the library pauses and resumes a real
     * player.
     */
    public void onVideoPause() {
        playing = false;
    }

    public void onVideoResume() {
        playing = url != null;
    }

    public void setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        this.videoAllCallBack = videoAllCallBack;
    }
}
