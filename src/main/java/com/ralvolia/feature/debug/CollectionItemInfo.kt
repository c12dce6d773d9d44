package com.ralvolia.feature.debug

/**
 * Information about an item within a collection.
 *
 * @property className Full class name of the item
 * @property classNameSimple Simple class name
 * @property stringRepresentation String representation of the item
 * @property index Index position in the collection
 */
data class CollectionItemInfo(
    val className: String,
    val classNameSimple: String,
    val stringRepresentation: String,
    val index: Int
)
