/*
 * Turns raw touch events into drag, fling and pinch-scale callbacks on an OnGestureListener.
 * onTouchEvent feeds multi-pointer events to a ScaleGestureDetector, which forwards valid scale
 * factors. It passes every event to handleTouchEvent, which tracks one active pointer, reports
 * drags once movement passes the touch slop, and checks release velocity for a fling. Pointer
 * fields persist across events, so each call depends on the state left by earlier events.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.github.chrisbanes.photoview.OnGestureListener;
import com.github.chrisbanes.photoview.Util;

public class TouchGestureHandler {
    public static final int INVALID_POINTER_ID = -1;

    /**
     * Id of the pointer whose position drives drags, INVALID_POINTER_ID between gestures;
     * activePointerIndex is its index, recomputed at the end of each event.
     */
    public int activePointerId = INVALID_POINTER_ID;
    public int activePointerIndex = 0;
    public float lastTouchX;
    public float lastTouchY;

    public boolean isDragging;
    public final float touchSlop;
    public final float minFlingVelocity;
    public VelocityTracker velocityTracker;
    public final ScaleGestureDetector scaleDetector;

    public OnGestureListener listener;

    public TouchGestureHandler(Context context, OnGestureListener listener) {
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // Both thresholds come from ViewConfiguration as pixel values scaled for the display
        // density.
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        this.listener = listener;
        ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.OnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scaleFactor = detector.getScaleFactor();
                // A NaN or infinite factor is not forwarded, and returning false reports the
                // update as not handled.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                }
                if (scaleFactor >= 0) {
                    TouchGestureHandler.this.listener.onScale(scaleFactor, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }

            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {

            }
        };
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }

    public final boolean handleTouchEvent(MotionEvent event) {
        // ACTION_MASK strips the pointer-index bits so pointer events match the plain action
        // constants.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                activePointerId = event.getPointerId(0);
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(event);
                }

                // Position reads inside the switch use activePointerIndex from the previous event,
                // since it is recomputed only at the end.
                lastTouchX = getActivePointerX(event);
                lastTouchY = getActivePointerY(event);
                isDragging = false;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                final float x = getActivePointerX(event);
                final float y = getActivePointerY(event);
                final float dx = x - lastTouchX;
                final float dy = y - lastTouchY;

                if (!isDragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                // lastTouch is updated only while dragging, so before the drag starts dx and dy
                // measure from the down point; with a slop of 8, a move of (6, 6) gives about 8.49
                // and starts the drag.
                if (isDragging) {
                    listener.onDrag(dx, dy);

                    lastTouchX = x;
                    lastTouchY = y;
                    if (null != velocityTracker) {
                        velocityTracker.addMovement(event);
                    }
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL: {
                activePointerId = INVALID_POINTER_ID;
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                activePointerId = INVALID_POINTER_ID;
                if (isDragging && null != velocityTracker) {
                    lastTouchX = getActivePointerX(event);
                    lastTouchY = getActivePointerY(event);

                    velocityTracker.addMovement(event);
                    // Velocity is in pixels per second, and a fling needs the faster axis to reach
                    // minFlingVelocity: vX -1200 and vY 300 against 50 passes and reports 1200,
                    // -300.
                    velocityTracker.computeCurrentVelocity(1000);

                    final float vX = velocityTracker.getXVelocity();
                    final float vY = velocityTracker.getYVelocity();

                    if ((Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity)) {
                        listener.onFling(lastTouchX, lastTouchY, -vX, -vY);
                    }
                }

                // The tracker is recycled on every release, dragged or not, and a new one is
                // obtained at the next ACTION_DOWN.
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            }

            case MotionEvent.ACTION_POINTER_UP: {
                final int pointerIndex = Util.getPointerIndex(event.getAction());
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    final int newPointerIndex = (pointerIndex == 0) ? 1 : 0;
                    // The remaining pointer takes over, and its position is read directly by the
                    // new index so the next delta starts from it.
                    activePointerId = event.getPointerId(newPointerIndex);
                    lastTouchX = event.getX(newPointerIndex);
                    lastTouchY = event.getY(newPointerIndex);
                }
                break;
            }
        }

        // After release or cancel the id is invalid and pointer id 0 is looked up instead;
        // findPointerIndex gives -1 when the id is absent from the event.
        activePointerIndex = event.findPointerIndex(activePointerId != INVALID_POINTER_ID ? activePointerId : 0);
        return true;
    }

    public boolean isScaleInProgress() {
        return scaleDetector.isInProgress();
    }

    public final float getActivePointerX(MotionEvent event) {
        try {
            return event.getX(activePointerIndex);
        } catch (Exception e) {
        }
        // If reading by activePointerIndex throws, the first pointer's coordinate from getX() is
        // used.
        return event.getX();

    }

    public final float getActivePointerY(MotionEvent event) {
        try {
            return event.getY(activePointerIndex);
        } catch (Exception e) {
        }
        return event.getY();
    }

    public boolean isDragging() {
        return isDragging;
    }

    public boolean onTouchEvent(MotionEvent event) {
        try {
            // Single-pointer events skip the scale detector; an IllegalArgumentException from
            // either step is swallowed and the event is still reported as consumed.
            if (event.getPointerCount() > 1) {
                scaleDetector.onTouchEvent(event);
            }
            return handleTouchEvent(event);
        } catch (IllegalArgumentException e) {
        }
        return true;
    }
}
