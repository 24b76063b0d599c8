// Stand-in for PhotoView's com.github.chrisbanes.photoview.OnGestureListener (library not served):
// the callbacks unnamed.TouchGestureHandler reports to.
package com.github.chrisbanes.photoview;

public interface OnGestureListener {
    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
