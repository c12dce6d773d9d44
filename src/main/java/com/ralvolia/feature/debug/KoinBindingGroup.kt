package com.ralvolia.feature.debug

/**
 * Represents a group of bindings that share a common class.
 *
 * @property boundClass The interface/class that groups these definitions
 * @property boundClassSimple The simple class name
 * @property definitions All definitions bound to this class
 * @property isAggregatable Whether the definitions of this group can be aggregated
 */
data class KoinBindingGroup(
    val boundClass: String,
    @JvmField val boundClassSimple: String,
    val definitions: List<KoinDefinitionInfo>,
    val isAggregatable: Boolean
)
