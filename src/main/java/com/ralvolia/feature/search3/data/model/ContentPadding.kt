package com.ralvolia.feature.search3.data.model

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ContentPadding(
    val horizontal: Dp = 0.dp,
    val vertical: Dp = 0.dp,
    val itemSpacing: Dp = 0.dp
) {
    constructor(all: Dp) : this(all, all, all)
    /**
     * Sides sets horizontal and vertical: (8.dp, 4.dp) gives 8, 8, 4.
     */
    constructor(sides: Dp, itemSpacing: Dp) : this(sides, sides, itemSpacing)

    companion object {
        /** ContentPadding() for Java callers: the Dp parameters keep the Kotlin constructors from Java. */
        @JvmStatic
        fun none(): ContentPadding = ContentPadding()
    }
}
