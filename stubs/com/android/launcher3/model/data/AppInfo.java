// Stand-in for Launcher3's AppInfo (AOSP platform app source, no artifact): an app that can be
// launched, made from its launcher activity.
package com.android.launcher3.model.data;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.os.UserHandle;

public class AppInfo extends ItemInfo {
    public Intent intent;

    public AppInfo(LauncherActivityInfo info, UserHandle user, boolean quietModeEnabled) {
        this(info.getComponentName(), info.getLabel(), user);
    }

    public AppInfo(ComponentName componentName, CharSequence title, UserHandle user) {
        this.componentName = componentName;
        this.title = title;
        this.user = user;
        this.intent = new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .setComponent(componentName)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    @Override
    public Intent getIntent() {
        return intent;
    }
}
