package com.ralvolia.feature.debug

/**
 * Represents the complete Koin dependency graph.
 *
 * @property groups Binding groups
 * @property aggregatedBindings Aggregated bindings
 * @property totalDefinitions Total number of Koin definitions
 * @property singletonCount Number of singleton definitions
 * @property factoryCount Number of factory definitions
 * @property scopedCount Number of scoped definitions
 * @property totalEstimatedMemoryBytes Total estimated memory usage
 */
data class KoinDebugGraph(
    val groups: List<KoinBindingGroup>,
    val aggregatedBindings: List<KoinDefinitionInfo>,
    val totalDefinitions: Int,
    val singletonCount: Int,
    val factoryCount: Int,
    val scopedCount: Int,
    val totalEstimatedMemoryBytes: Long
)
