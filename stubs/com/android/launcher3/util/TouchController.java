// Stand-in for Launcher3's TouchController (AOSP platform app source, no artifact).
package com.android.launcher3.util;

import android.view.MotionEvent;

public interface TouchController {
    /** Called for every touch; returning true takes over the gesture. */
    boolean onControllerInterceptTouchEvent(MotionEvent ev);

    boolean onControllerTouchEvent(MotionEvent ev);
}
