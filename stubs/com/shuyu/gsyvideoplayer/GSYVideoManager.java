package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.model.VideoOptionModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoManager (not served; a player cannot run on the JVM): keeps
 * the player options it is given. Only the members the app calls.
 */
public class GSYVideoManager {

    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private List<VideoOptionModel> optionModelList = new ArrayList<>();

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setOptionModelList(List<VideoOptionModel> optionModelList) {
        // The list is only stored here, whereas the library passes these options to the player
        // kernel.
        this.optionModelList = optionModelList;
    }

    /** Nothing plays here, so there is nothing to release. */
    public static void releaseAllVideos() {
    }
}
