/*
 * Draws the trending search list for one row: invoke passes items, the row's flow and a click
 * function bound to viewModel to TrendingSearchList.render, and it ignores its first argument.
 */
package com.ralvolia.feature.search3.ui.components.suggest

import androidx.compose.foundation.layout.w_2
import androidx.compose.runtime.Composer
import com.ralvolia.feature.search3.data.model.TrendingSearchRow
import com.ralvolia.feature.search3.ui.screen.SearchViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.reflect.KFunction
import trending.TrendingSearchList

/**
 * Card content of a trending search row.
 */
class TrendingSearchCardLambda(
    val items: List<Any?>,
    val row: TrendingSearchRow,
    val viewModel: SearchViewModel
) : Function3<w_2, Composer, Any, Any> {
    override fun invoke(p1: w_2, p2: Composer, p3: Any): Any {
        val composer = p2
        val changed = (p3 as Number).toInt()
        if (changed and 17 != 16 || !composer.skipping) {
            val flow = row.flow
            composer.startReplaceableGroup(-824474048)
            val it = viewModel
            // changedInstance compares viewModel by identity, so the bound function is rebuilt
            // only for a different instance or on first composition; otherwise render keeps
            // receiving the same object.
            val invalid = composer.changedInstance(it)
            var value = composer.rememberedValue()
            if (invalid || value == Composer.Empty) {
                value = `TrendingSearchRowComponentKt$TrendingSearchRowComponent$1$2$1$1$1`(it)
                composer.updateRememberedValue(value)
            }
            val onClick = value as KFunction<*>
            composer.endReplaceableGroup()
            TrendingSearchList.render(items, flow, onClick as Function2<Any?, Any?, Any?>, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }

}
