package com.shuyu.gsyvideoplayer.player;

/** Stand-in for GSYVideoPlayer's PlayerFactory: remembers which player kernel to use. */
public class PlayerFactory {

    private static Class<?> playManager;

    public static void setPlayManager(Class<?> manager) {
        playManager = manager;
    }
}
