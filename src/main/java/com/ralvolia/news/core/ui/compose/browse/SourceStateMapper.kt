/*
 * Maps a source item by integer mode. Mode 0 returns only its id, 1 blocks it, 2 clears both
 * flags, and any other mode follows it.
 */
package com.ralvolia.news.core.ui.compose.browse

import model.SourceItem

class SourceStateMapper(
    private val mode: Int,
) : (SourceItem) -> Any? {
    override fun invoke(it: SourceItem): Any? =
        when (mode) {
            0 -> it.sourceId
            // The copy modes never leave an item both blocked and followed.
            1 -> it.copy(isFollowed = false, isBlocked = true)
            2 -> it.copy(isFollowed = false, isBlocked = false)
            else -> it.copy(isFollowed = true, isBlocked = false)
        }
}
