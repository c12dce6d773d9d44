// Stand-in for Launcher3's SystemUiController (AOSP platform app source, no artifact): keeps a
// light/dark status-bar request per UI part and applies the top-most one to the window.
package com.android.launcher3.util;

import android.view.View;
import android.view.Window;

public class SystemUiController {
    public static final int UI_STATE_BASE_WINDOW = 0;
    public static final int UI_STATE_SCRIM_VIEW = 1;
    public static final int UI_STATE_WIDGET_BOTTOM_SHEET = 2;
    public static final int UI_STATE_FULLSCREEN_TASK = 3;
    public static final int UI_STATE_ALL_APPS = 4;

    public static final int FLAG_LIGHT_NAV = 1 << 0;
    public static final int FLAG_DARK_NAV = 1 << 1;
    public static final int FLAG_LIGHT_STATUS = 1 << 2;
    public static final int FLAG_DARK_STATUS = 1 << 3;

    private final Window mWindow;
    private final int[] mStates = new int[5];

    public SystemUiController(Window window) {
        mWindow = window;
    }

    /** Asks for light (true) or dark (false) system bars for the UI part [which]. */
    public void updateUiState(int which, boolean isLight) {
        updateUiState(which, isLight
                ? (FLAG_LIGHT_STATUS | FLAG_LIGHT_NAV) : (FLAG_DARK_STATUS | FLAG_DARK_NAV));
    }

    /** Sets the bar flags of the UI part [which]; 0 clears its request. */
    public void updateUiState(int which, int flags) {
        if (mStates[which] == flags) {
            return;
        }
        mStates[which] = flags;
        int oldVis = mWindow.getDecorView().getSystemUiVisibility();
        int newVis = oldVis;
        int statusFlags = 0;
        int navFlags = 0;
        // The last part with a request wins.
        for (int state : mStates) {
            if ((state & (FLAG_LIGHT_STATUS | FLAG_DARK_STATUS)) != 0) {
                statusFlags = state & (FLAG_LIGHT_STATUS | FLAG_DARK_STATUS);
            }
            if ((state & (FLAG_LIGHT_NAV | FLAG_DARK_NAV)) != 0) {
                navFlags = state & (FLAG_LIGHT_NAV | FLAG_DARK_NAV);
            }
        }
        newVis = (statusFlags & FLAG_LIGHT_STATUS) != 0
                ? newVis | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : newVis & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        newVis = (navFlags & FLAG_LIGHT_NAV) != 0
                ? newVis | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                : newVis & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        if (newVis != oldVis) {
            mWindow.getDecorView().setSystemUiVisibility(newVis);
        }
    }
}
