// Stand-in for Launcher3's Workspace (AOSP platform app source, no artifact): the home screen pages.
// The stand-in binds no items, so mapping over them visits none.
package com.android.launcher3;

import android.content.Context;
import android.widget.FrameLayout;

import com.android.launcher3.util.LauncherBindableItemsContainer;

public class Workspace extends FrameLayout {
    public Workspace(Context context) {
        super(context);
    }

    /** Calls {@code op} for each bound item until it returns true. */
    public void mapOverItems(LauncherBindableItemsContainer.ItemOperator op) {
    }

    /** True while the custom content page (-1 screen) is shown or being scrolled to: the stand-in has no such page. */
    public boolean isOnOrMovingToCustomContent() {
        return false;
    }

    /** Shows the default home screen page: the stand-in has a single page, its first child. */
    public void moveToDefaultScreen() {
        if (getChildCount() > 0) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).setVisibility(i == 0 ? VISIBLE : GONE);
            }
        }
    }
}
