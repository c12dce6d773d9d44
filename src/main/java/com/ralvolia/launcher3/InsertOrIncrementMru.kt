package com.ralvolia.launcher3

import android.os.Process
import com.android.launcher3.model.data.ItemInfo
import timber.log.Timber

/**
 * Null items and items without a target component are ignored.
 */
internal suspend fun insertOrIncrementMru(item: ItemInfo?, launcher: AbstractEetLauncher) {
    if (item == null) {
        return
    }

    item.targetComponent?.also {
        try {
            // True only when the item has a user other than this process's; such entries are
            // stored with user type 1, the rest with 0.
            val isSecondaryUser = item.user != null && item.user != Process.myUserHandle()
            launcher.sentimentPromptHolder.value.insertOrIncrement(it, if (isSecondaryUser) 1 else 0)
        } catch (e: Throwable) {
            Timber.e(e, "startActivitySafely: failed to insert or increment, ${e.message}")
        }
    }
}
