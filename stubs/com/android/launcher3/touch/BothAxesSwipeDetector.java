// Stand-in for Launcher3's BothAxesSwipeDetector (AOSP platform app source, no artifact): detects a
// drag in any direction once it passes the touch slop and reports it to a listener.
package com.android.launcher3.touch;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class BothAxesSwipeDetector {
    public static final int DIRECTION_UP = 1 << 0;
    public static final int DIRECTION_RIGHT = 1 << 1;
    public static final int DIRECTION_DOWN = 1 << 2;
    public static final int DIRECTION_LEFT = 1 << 3;

    public interface Listener {
        void onDragStart(boolean start);

        boolean onDrag(PointF displacement, MotionEvent motionEvent);

        void onDragEnd(PointF velocity);
    }

    private static final int IDLE = 0;
    private static final int DRAGGING = 1;
    private static final int SETTLING = 2;

    protected final float mTouchSlop;
    private final Listener mListener;
    private final PointF mDownPos = new PointF();
    private final PointF mDisplacement = new PointF();
    private VelocityTracker mVelocityTracker;
    private int mScrollDirections;
    private boolean mIgnoreSlopWhenSettling;
    private int mState = IDLE;

    public BothAxesSwipeDetector(Context context, Listener listener) {
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mListener = listener;
    }

    public void setDetectableScrollConditions(int scrollDirectionFlags, boolean ignoreSlop) {
        mScrollDirections = scrollDirectionFlags;
        mIgnoreSlopWhenSettling = ignoreSlop;
    }

    public boolean isDraggingOrSettling() {
        return mState == DRAGGING || mState == SETTLING;
    }

    public boolean isIdleState() {
        return mState == IDLE;
    }

    /** Call once the settle animation that followed onDragEnd has finished. */
    public void finishedScrolling() {
        mState = IDLE;
    }

    /** Whether a drag by {@code displacement} from the down position starts a scroll. */
    protected boolean shouldScrollStart(PointF displacement) {
        float x = Math.abs(displacement.x);
        float y = Math.abs(displacement.y);
        if (Math.max(x, y) < mTouchSlop) {
            return false;
        }
        if (y >= x) {
            int dir = displacement.y < 0 ? DIRECTION_UP : DIRECTION_DOWN;
            return (mScrollDirections & dir) != 0;
        }
        int dir = displacement.x < 0 ? DIRECTION_LEFT : DIRECTION_RIGHT;
        return (mScrollDirections & dir) != 0;
    }

    public boolean onTouchEvent(MotionEvent ev) {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownPos.set(ev.getX(), ev.getY());
                mDisplacement.set(0, 0);
                if (mState == SETTLING && mIgnoreSlopWhenSettling) {
                    mState = DRAGGING;
                    mListener.onDragStart(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Reads only the first pointer's position and ignores pointer ids, unlike
                // Launcher3, which follows the active pointer and moves to another one on
                // ACTION_POINTER_UP.
                mDisplacement.set(ev.getX() - mDownPos.x, ev.getY() - mDownPos.y);
                if (mState != DRAGGING && shouldScrollStart(mDisplacement)) {
                    mState = DRAGGING;
                    mListener.onDragStart(true);
                }
                if (mState == DRAGGING) {
                    mListener.onDrag(mDisplacement, ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == DRAGGING) {
                    mVelocityTracker.computeCurrentVelocity(1);
                    mState = SETTLING;
                    mListener.onDragEnd(new PointF(mVelocityTracker.getXVelocity(),
                            mVelocityTracker.getYVelocity()));
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                break;
            default:
                break;
        }
        return true;
    }
}
