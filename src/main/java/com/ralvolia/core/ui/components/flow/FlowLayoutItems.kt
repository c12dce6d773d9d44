/*
 * Walks a flow layout's items as key and composable pairs handed to a callback, either by scanning
 * lists of item holders or by delegating to whatever FlowLayoutItems a State currently holds. Each
 * holder supplies its items and an optional key function; without one, the key falls back to the
 * item's position across all holders.
 */
package com.ralvolia.core.ui.components.flow

import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.search.dropdown.ComposeLambda

// Kind 0 delegates to the instance held by a state; any other kind iterates the intervals directly.
internal class FlowLayoutItems(private val kind: Int, private val source: Any) {

    constructor(intervals: ArrayList<FlowItemsHolder>) : this(1, intervals)

    constructor(delegate: State<FlowLayoutItems>) : this(0, delegate)

    fun forEachItem(action: FlowLineAddLambda) {
        when (this.kind) {
            0 -> {
                val state = this.source as State<FlowLayoutItems>
                // Reads state.value on every call, so the walk always follows the items the state
                // holds at that moment.
                state.value.forEachItem(action)
            }
            else -> {
                val items = this.source as List<FlowItemsHolder>
                var itemCount = 0
                
                for (holder in items) {
                    val itemCountInHolder = holder.list.size
                    for (index in 0 until itemCountInHolder) {
                        // itemCount runs across holders: with holders of sizes 2 and 3, the first
                        // item of the second holder gets key index 2 although its local index is
                        // 0.
                        val key = holder.action?.invoke(index) ?: DefaultFlowLayoutKey(index = itemCount)
                        val item: Any? = holder.list[index]
                        val composable = composableLambdaInstance(911241180, true, ComposeLambda(holder, index, item))
                        if (action.invoke(key, composable) != true) {
                            // A false or null result ends the whole walk, not just the current
                            // holder.
                            return
                        }
                        itemCount++
                    }
                }
            }
        }
    }
}
