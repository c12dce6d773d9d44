/*
 * A callable action that records the item through insertOrIncrementMru on an IO coroutine scoped
 * to the launcher's lifecycle.
 */
package com.ralvolia.launcher3

import androidx.lifecycle.lifecycleScope
import com.android.launcher3.model.data.ItemInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LaunchItemAction(
    val launcher: AbstractEetLauncher,
    val item: ItemInfo?
) : () -> Unit {

    override fun invoke() {
        launcher.lifecycleScope.launch(Dispatchers.IO) {
            insertOrIncrementMru(item, launcher)
        }
    }
}
