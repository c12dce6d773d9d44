// Stand-in for Launcher3's InvariantDeviceProfile (AOSP platform app source, no artifact): the
// grid size, read from the launcher preferences (rows are fixed).
package com.android.launcher3;

import android.content.Context;
import android.content.SharedPreferences;

import com.android.launcher3.util.MainThreadInitializedObject;

public class InvariantDeviceProfile {
    public static final MainThreadInitializedObject<InvariantDeviceProfile> INSTANCE =
            new MainThreadInitializedObject<>(InvariantDeviceProfile::new);

    private static final int DEFAULT_COLUMNS = 5;
    private static final int DEFAULT_HOTSEAT_ICONS = 5;

    public int numColumns;
    /** Rows of a workspace page; no setting changes them. */
    public final int numRows = 5;
    public int numAllAppsColumns;
    public int numShownHotseatIcons;

    public InvariantDeviceProfile(Context context) {
        onPreferencesChanged(context);
    }

    /** Re-reads the grid size from the preferences. */
    public void onPreferencesChanged(Context context) {
        SharedPreferences prefs = Utilities.getPrefs(context);
        numColumns = prefs.getInt("pref_workspace_num_columns", DEFAULT_COLUMNS);
        numAllAppsColumns = prefs.getInt("pref_app_drawer_num_columns", numColumns);
        numShownHotseatIcons = prefs.getInt("pref_hotseat_num_icons", DEFAULT_HOTSEAT_ICONS);
    }

    public DeviceProfile getDeviceProfile(Context context) {
        return new DeviceProfile(context);
    }
}
