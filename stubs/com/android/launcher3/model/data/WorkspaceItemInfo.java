// Stand-in for Launcher3's WorkspaceItemInfo (AOSP platform app source, no artifact): a shortcut on
// the workspace.
package com.android.launcher3.model.data;

import android.content.Intent;

public class WorkspaceItemInfo extends ItemInfo {
    public Intent intent;

    @Override
    public Intent getIntent() {
        return intent;
    }
}
