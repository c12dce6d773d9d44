// Stand-in for Launcher3's LauncherState (AOSP platform app source, no artifact): the states the
// launcher UI can be in.
package com.android.launcher3;

public class LauncherState {
    public static final LauncherState NORMAL = new LauncherState(0);
    public static final LauncherState ALL_APPS = new LauncherState(1);

    public final int ordinal;

    protected LauncherState(int ordinal) {
        this.ordinal = ordinal;
    }
}
