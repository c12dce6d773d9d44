package com.android.launcher3.model.data

import android.content.ComponentName
import android.content.Intent
import android.content.pm.LauncherActivityInfo
import android.os.UserHandle

/**
 * A launchable app as shown in the all-apps list: its activity, user and placement.
 */
class AppInfo(info: LauncherActivityInfo, val user: UserHandle, val quietModeEnabled: Boolean) {
    val componentName: ComponentName = info.componentName
    var title: CharSequence? = info.label
    val intent: Intent = Intent(Intent.ACTION_MAIN)
        .addCategory(Intent.CATEGORY_LAUNCHER)
        .setComponent(componentName)
        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)

    /** Container the item sits in (negative ids are the launcher's fixed containers). */
    var container: Int = -1
    var itemType: Int = 0
    var rank: Int = 0
    var cellX: Int = -1
    var cellY: Int = -1

    override fun toString(): String = "AppInfo(title=$title, component=$componentName, rank=$rank)"
}
