// Stand-in for Launcher3's AllAppsRecyclerView (AOSP platform app source, no artifact): the list
// of the all-apps panel.
package com.android.launcher3.allapps;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

public class AllAppsRecyclerView extends RecyclerView {
    public AllAppsRecyclerView(Context context) {
        super(context);
    }

    public void scrollToTop() {
        scrollToPosition(0);
    }
}
