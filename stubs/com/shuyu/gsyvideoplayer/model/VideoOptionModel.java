package com.shuyu.gsyvideoplayer.model;

/** Stand-in for GSYVideoPlayer's VideoOptionModel: one player option (category, name, value). */
public class VideoOptionModel {

    /**
     * Keeps no getters; GSYVideoPlayer's model exposes each field.
     */
    private final int category;
    private final String name;
    private final Object value;

    public VideoOptionModel(int category, String name, int value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }

    public VideoOptionModel(int category, String name, String value) {
        this.category = category;
        this.name = name;
        this.value = value;
    }
}
