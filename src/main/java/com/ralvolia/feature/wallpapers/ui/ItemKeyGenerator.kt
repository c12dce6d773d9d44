package com.ralvolia.feature.wallpapers.ui

import androidx.compose.runtime.State

class ItemKeyGenerator(
    val source: Any?,
    val kind: Int,
) : Function2<Int, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(index: Int, item: Any?): Any? = when (kind) {
        // Key built from the selected category, the position and the item's own key.
        0 -> {
            val contentItem = item as ContentItem
            // A null category gives an empty prefix. For example, category "nature", index 3 and
            // item key "a1" give "nature_3_a1".
            val selectedCategory = (source as State<*>).value as String?
            (selectedCategory ?: "") + "_" + index + "_" + contentItem.key
        }
        else -> (source as Function2<Int, Any?, Any?>).invoke(
            index,
            item
        )
    }
}
