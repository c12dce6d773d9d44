/*
 * Adapts an item-content lambda for a lazy grid to the low-level composable calling form, looking
 * up the item by index and passing both on. The changed bitmask is filled in for the scope and
 * index parameters, and the body is skipped only when the mask says neither changed and no forced
 * run is flagged.
 */
package com.ralvolia.feature.wallpapers.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope as k
import androidx.compose.runtime.Composer as l_2
import androidx.compose.runtime.Composer as p_2
import androidx.compose.runtime.InternalComposeApi

@OptIn(InternalComposeApi::class)
class GridItemContent(
    private val items: List<Any?>,
    private val itemContent: (Int, Any?, l_2, Int) -> Unit
) : (k, Int, l_2, Int) -> Unit {
    override fun invoke(
        scope: k,
        index: Int,
        composer: l_2,
        changed: Int
    ) {
        // Record whether the scope and the index changed, so the item can be skipped otherwise
        var dirty = if ((changed and 6) == 0) {
            (if ((composer as p_2).changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if ((composer as p_2).changed(index)) 32 else 16
        }
        // Example: changed 0 with scope and index unchanged gives dirty 2 or 16 = 18; 18 and 0x93
        // is 18, not 146, so it composes, and the bits passed on are (18 shr 3) and 0xe = 2.
        val shouldCompose = (dirty and 0x93) != 146
        val forceFlag = dirty and 1
        val impl = composer as p_2
        if (impl.shouldExecute(shouldCompose, forceFlag)) {
            val item = items[index]
            impl.startReplaceGroup(-1119374340)
            itemContent(index, item, impl, ((dirty and 0x7e) shr 3) and 0xe)
            impl.endReplaceGroup()
            return
        }
        impl.skipToGroupEnd()
    }
}
