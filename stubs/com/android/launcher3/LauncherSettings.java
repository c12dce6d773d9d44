// Stand-in for Launcher3's LauncherSettings (AOSP platform app source, no artifact): the columns and
// values of the favorites table that LauncherProvider keeps.
package com.android.launcher3;

import android.content.Context;
import android.net.Uri;

public class LauncherSettings {
    /** Workspace items: app shortcuts and folders on the desktop pages, the hotseat or in a folder. */
    public static final class Favorites {
        public static final String TABLE_NAME = "favorites";
        public static final int CONTAINER_DESKTOP = -100;
        public static final int CONTAINER_HOTSEAT = -101;
        public static final int ITEM_TYPE_APPLICATION = 0;
        public static final int ITEM_TYPE_SHORTCUT = 1;
        public static final int ITEM_TYPE_FOLDER = 2;

        public static Uri getContentUri(Context context) {
            return Uri.parse("content://" + context.getPackageName() + ".settings/" + TABLE_NAME);
        }
    }
}
