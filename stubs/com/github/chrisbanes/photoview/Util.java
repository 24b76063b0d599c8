// Stand-in for PhotoView's com.github.chrisbanes.photoview.Util (library not served): only the member
// unnamed.TouchGestureHandler calls.
package com.github.chrisbanes.photoview;

import android.view.MotionEvent;

public class Util {
    public static int getPointerIndex(int action) {
        return (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
    }
}
