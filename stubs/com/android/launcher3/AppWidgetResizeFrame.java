// Stand-in for Launcher3's AppWidgetResizeFrame (AOSP platform app source, no artifact): only the
// widget size-range helper, computed from the display size and the grid of InvariantDeviceProfile.
package com.android.launcher3;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;

public class AppWidgetResizeFrame {
    /**
     * Size range in dp of a widget spanning spanX x spanY cells, over portrait and landscape:
     * left = min width, top = min height, right = max width, bottom = max height.
     */
    public static Rect getWidgetSizeRanges(Context context, int spanX, int spanY, Rect rect) {
        if (rect == null) {
            rect = new Rect();
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        float density = dm.density;
        int shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        int longSide = Math.max(dm.widthPixels, dm.heightPixels);
        int columns = Math.max(1, LauncherAppState.getIDP(context).numColumns);
        int rows = LauncherAppState.getIDP(context).numRows;

        int portWidth = (int) (spanX * (shortSide / (float) columns) / density);
        int portHeight = (int) (spanY * (longSide / (float) rows) / density);
        int landWidth = (int) (spanX * (longSide / (float) columns) / density);
        int landHeight = (int) (spanY * (shortSide / (float) rows) / density);
        rect.set(portWidth, landHeight, landWidth, portHeight);
        return rect;
    }
}
