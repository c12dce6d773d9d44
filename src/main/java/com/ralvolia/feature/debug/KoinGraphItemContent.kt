/*
 * Turns one GraphItemType into the matching activity section, so the legend, separator and
 * placeholder rows can be added to a lazy list as plain item lambdas.
 */
package com.ralvolia.feature.debug

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Lazy list item that draws one of the activity's fixed sections.
 */
internal class KoinGraphItemContent(
    private val activity: KoinGraphActivity,
    private val type: GraphItemType
) {

    enum class GraphItemType { LEGEND, SEPARATOR, PLACEHOLDER }

    /**
     * The when covers every GraphItemType value, so each type draws exactly one section.
     */
    val content: @Composable LazyItemScope.() -> Unit = {
        with(activity) {
            when (type) {
                GraphItemType.LEGEND -> Legend()
                GraphItemType.SEPARATOR -> Separator()
                GraphItemType.PLACEHOLDER -> Placeholder()
            }
        }
    }
}
