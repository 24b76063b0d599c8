package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** Stand-in for GSYVideoPlayer's GSYVideoControlView: the back and full-screen buttons over the video. */
public class GSYVideoControlView extends GSYVideoView {

    private final ImageView backButton;
    private final ImageView fullscreenButton;
    protected boolean touchWiget;

    public GSYVideoControlView(Context context) {
        this(context, null);
    }

    public GSYVideoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Plain ImageViews with no image or click handling, unlike the library's buttons, which
        // come from its layout.
        backButton = new ImageView(context);
        addView(backButton, new FrameLayout.LayoutParams(96, 96, Gravity.TOP | Gravity.START));
        fullscreenButton = new ImageView(context);
        addView(fullscreenButton, new FrameLayout.LayoutParams(96, 96, Gravity.BOTTOM | Gravity.END));
    }

    public View getBackButton() {
        return backButton;
    }

    public View getFullscreenButton() {
        return fullscreenButton;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        this.touchWiget = isTouchWiget;
    }
}
