package com.ralvolia.feature.search.appwidget.presentation.widgets.abssearchinfo

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Writes emitted values into [state].
 * Mode 0 takes a [Customization], mode 1 a list of trending searches (at most two are kept),
 * any other mode a [Result] of [Boolean] that falls back to `false` on failure.
 */
class WidgetStateCollector(
    private val state: MutableState<Any?>,
    private val mode: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            // A value that is not a Customization throws ClassCastException inside collect.
            0 -> state.value = value as Customization
            // A null collection stores null, not an empty list; take(2) keeps the first two.
            1 -> state.value = (value as Collection<*>?)?.toList()?.take(2)
            else -> {
                @Suppress("UNCHECKED_CAST")
                state.value = (value as Result<Boolean>).getOrDefault(false)
            }
        }
    }
}
