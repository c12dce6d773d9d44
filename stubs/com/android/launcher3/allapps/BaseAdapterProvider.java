// Stand-in for Launcher3's BaseAdapterProvider (AOSP platform app source, no artifact): supplies
// extra view types to the all-apps list.
package com.android.launcher3.allapps;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class BaseAdapterProvider {
    public abstract boolean isViewSupported(int viewType);

    public abstract void onBindView(BaseAllAppsAdapter.ViewHolder holder, int position);

    public abstract BaseAllAppsAdapter.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater,
            ViewGroup parent, int viewType);

    /** How many items of this provider fill a row. */
    public int getItemsPerRow(int viewType, int appsPerRow) {
        return appsPerRow;
    }
}
