// Stand-in for Launcher3's IconShape (AOSP platform app source, no artifact): the shape the
// launcher clips its icons to. The stand-in launcher draws no icons, so there is no shape to re-read.
package com.android.launcher3.graphics;

import android.content.Context;

public final class IconShape {
    private IconShape() {
    }

    /** Re-reads the icon shape after the setting changed; the stand-in holds none. */
    public static void init(Context context) {
    }
}
