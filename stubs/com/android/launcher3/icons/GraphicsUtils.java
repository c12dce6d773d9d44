// Stand-in for Launcher3's GraphicsUtils (AOSP platform app source, no artifact).
package com.android.launcher3.icons;

import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.RegionIterator;

public final class GraphicsUtils {
    private GraphicsUtils() {
    }

    /** The number of pixels the region covers. */
    public static int getArea(Region r) {
        RegionIterator itr = new RegionIterator(r);
        int area = 0;
        Rect tempRect = new Rect();
        while (itr.next(tempRect)) {
            area += tempRect.width() * tempRect.height();
        }
        return area;
    }
}
