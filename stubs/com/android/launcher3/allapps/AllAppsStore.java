// Stand-in for Launcher3's AllAppsStore (AOSP platform app source, no artifact): the apps listed
// in the all-apps panel, the most recently used ones shown above them, and the listeners told of
// changes.
package com.android.launcher3.allapps;

import com.android.launcher3.model.data.AppInfo;

import java.util.ArrayList;
import java.util.List;

public class AllAppsStore {
    public interface OnUpdateListener {
        void onAppsUpdated();
    }

    private AppInfo[] mApps = new AppInfo[0];
    private AppInfo[] mMruApps = new AppInfo[0];
    private final List<OnUpdateListener> mUpdateListeners = new ArrayList<>();

    public AppInfo[] getApps() {
        return mApps;
    }

    public void setApps(AppInfo[] apps) {
        mApps = apps;
        notifyUpdate();
    }

    public AppInfo[] getMruApps() {
        return mMruApps;
    }

    public void setMruApps(AppInfo[] apps) {
        mMruApps = apps == null ? new AppInfo[0] : apps;
        notifyUpdate();
    }

    public void addUpdateListener(OnUpdateListener listener) {
        mUpdateListeners.add(listener);
    }

    public void notifyUpdate() {
        for (OnUpdateListener listener : new ArrayList<>(mUpdateListeners)) {
            listener.onAppsUpdated();
        }
    }
}
