// Stand-in for Launcher3's Utilities (AOSP platform app source, no artifact): the helpers the app
// calls.
package com.android.launcher3;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public final class Utilities {
    public static final boolean ATLEAST_O_MR1 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
    public static final boolean ATLEAST_S = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;

    /** Name of the launcher's shared preferences file. */
    public static final String SHARED_PREFERENCES_KEY = "com.android.launcher3.prefs";

    private Utilities() {
    }

    public static SharedPreferences getPrefs(Context context) {
        return context.getApplicationContext()
                .getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
    }

    /** Maps t in [0, 1] linearly onto [fromMin, toMax]. */
    public static float mapRange(float t, float fromMin, float toMax) {
        return fromMin + t * (toMax - fromMin);
    }
}
