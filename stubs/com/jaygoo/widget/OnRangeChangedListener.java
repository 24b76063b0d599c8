package com.jaygoo.widget;

/** Stand-in for the listener of jaygoo's RangeSeekBar (not served). */
public interface OnRangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);

    void onStartTrackingTouch(RangeSeekBar view, boolean isLeft);

    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
