package unnamed;

import com.jaygoo.widget.RangeSeekBar;

/** Stand-in for the listener of jaygoo's RangeSeekBar (not served), under the name the app calls it. */
public interface RangeChangedListener {
    void onRangeChanged(RangeSeekBar view, float min, float max, boolean isFromUser);

    void onStartTouch(RangeSeekBar view, boolean isLeft);

    void onStopTouch(RangeSeekBar view, boolean isLeft);
}
