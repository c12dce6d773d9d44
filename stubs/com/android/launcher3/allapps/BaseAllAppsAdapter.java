// Stand-in for Launcher3's BaseAllAppsAdapter (AOSP platform app source, no artifact): only its
// ViewHolder, which the app's adapter providers create.
package com.android.launcher3.allapps;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAllAppsAdapter {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View v) {
            super(v);
        }
    }
}
