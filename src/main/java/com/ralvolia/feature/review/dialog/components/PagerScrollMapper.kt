/*
 * Maps an argument to a value through the shared state, chosen by kind: kind 0 packs a number
 * derived from the state into a long, and any other kind turns a list index into that item's key.
 */
package com.ralvolia.feature.review.dialog.components

import androidx.compose.runtime.e1_2
import model.KeyedItem

class PagerScrollMapper(
    val state: e1_2,
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val density = p1 as a0.c_2
                // x offset in the high 32 bits, y offset of zero in the low bits
                val packed = (density.Z((state.value as a0.f_2).a).toLong() shl 32) or (0L and 0xffffffffL)
                return a0.j_2(packed)
            }
            else -> {
                val index = p1 as Int
                // An index outside the list falls back to itself, so 5 on a three-item list
                // returns 5.
                val item = (state.value as List<*>).getOrNull(index) as KeyedItem?
                return if (item != null) item.key else index
            }
        }
    }
}
