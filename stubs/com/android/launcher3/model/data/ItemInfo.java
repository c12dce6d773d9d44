// Stand-in for Launcher3's ItemInfo (AOSP platform app source, no artifact): an item shown by the
// launcher.
package com.android.launcher3.model.data;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import android.os.UserHandle;

public class ItemInfo {
    public int id = -1;
    public CharSequence title;
    public UserHandle user = Process.myUserHandle();
    public ComponentName componentName;
    /** Where the item sits: its container id, page, type, rank in the container and cell. */
    public int container = -1;
    public int screenId;
    public int itemType;
    public int rank;
    public int cellX = -1;
    public int cellY = -1;

    public Intent getIntent() {
        return null;
    }

    /** The component the item starts, from its intent or its component name. */
    public ComponentName getTargetComponent() {
        Intent intent = getIntent();
        if (intent != null && intent.getComponent() != null) {
            return intent.getComponent();
        }
        return componentName;
    }
}
