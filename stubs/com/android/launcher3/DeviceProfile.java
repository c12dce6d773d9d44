// Stand-in for Launcher3's DeviceProfile (AOSP platform app source, no artifact): sizes derived
// from the display.
package com.android.launcher3;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

public class DeviceProfile {
    public final int allAppsIconSizePx;
    public final int allAppsIconDrawablePaddingPx;

    public DeviceProfile(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        allAppsIconSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54, dm);
        allAppsIconDrawablePaddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
    }
}
