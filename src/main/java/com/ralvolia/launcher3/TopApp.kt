/*
 * Pairs a package name with its category from the bundled top-apps list.
 */
package com.ralvolia.launcher3

import androidx.annotation.Keep

@Keep
internal data class TopApp(
    val packageName: String,
    val category: String
)
