package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoControlView;

/** Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer: start and full screen change its state only. */
public class StandardGSYVideoPlayer extends GSYVideoControlView {

    protected boolean fullscreen;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startPlayLogic() {
        playing = url != null;
    }

    public StandardGSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        fullscreen = true;
        // Returns this same view, whereas the library returns a new full-screen player.
        return this;
    }
}
