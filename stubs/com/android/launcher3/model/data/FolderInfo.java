// Stand-in for Launcher3's FolderInfo (AOSP platform app source, no artifact): a folder on the
// workspace and the shortcuts it holds.
package com.android.launcher3.model.data;

import java.util.ArrayList;

public class FolderInfo extends ItemInfo {
    public final ArrayList<WorkspaceItemInfo> contents = new ArrayList<>();
}
