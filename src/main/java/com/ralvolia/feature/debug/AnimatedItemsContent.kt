/*
 * Renders the given items as one full-width column set 8 dp below the top of its container,
 * calling the activity's ItemRow once per item in list order, so rows appear in the same order as
 * the list.
 */
package com.ralvolia.feature.debug

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Animated list of [items], one [KoinGraphActivity.ItemRow] each, spaced 6 dp apart for
 * [variant] 0 and 8 dp apart otherwise.
 */
class AnimatedItemsContent(
    val items: List<CollectionItemInfo>,
    val activity: KoinGraphActivity,
    val variant: Int,
) {

    @Composable
    operator fun invoke(p1: AnimatedVisibilityScope) {
        // Any variant other than 0, negative values included, takes the 8 dp branch. The two
        // branches differ only in that spacing.
        when (variant) {
            0 -> {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) { items.forEach { activity.ItemRow(it) } }
            }

            else -> {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // An empty items list still emits the padded column, just with no rows in it.
                    items.forEach { activity.ItemRow(it) }
                }
            }
        }
    }
}
