// Stand-in for Launcher3's LauncherBindableItemsContainer (AOSP platform app source, no
// artifact): a container of bound home-screen items.
package com.android.launcher3.util;

import android.view.View;

import com.android.launcher3.model.data.ItemInfo;

public interface LauncherBindableItemsContainer {
    /** Visits one bound item and its view; returning true stops the walk. */
    interface ItemOperator {
        boolean evaluate(ItemInfo info, View view);
    }
}
