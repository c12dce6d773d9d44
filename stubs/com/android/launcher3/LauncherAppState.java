// Stand-in for Launcher3's LauncherAppState (AOSP platform app source, no artifact): the process-wide
// launcher state.
package com.android.launcher3;

import android.content.Context;

public class LauncherAppState {
    private static LauncherAppState sInstance;

    private final Context mContext;

    private LauncherAppState(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized LauncherAppState getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new LauncherAppState(context);
        }
        return sInstance;
    }

    /** Null until {@link #getInstance} has been called once. */
    public static synchronized LauncherAppState getInstanceNoCreate() {
        return sInstance;
    }

    public static InvariantDeviceProfile getIDP(Context context) {
        return InvariantDeviceProfile.INSTANCE.get(context);
    }

    public Context getContext() {
        return mContext;
    }

    public InvariantDeviceProfile getInvariantDeviceProfile() {
        return getIDP(mContext);
    }

    /** The stand-in keeps no icon cache, so there is nothing to reload. */
    public void reloadIcons() {
    }
}
