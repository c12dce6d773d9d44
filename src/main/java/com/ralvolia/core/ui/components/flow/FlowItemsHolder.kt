/*
 * Groups a list, an optional one-argument function and a composable lambda, storing them
 * unchanged.
 */
package com.ralvolia.core.ui.components.flow

import androidx.compose.runtime.internal.ComposableLambda

class FlowItemsHolder(
    val list: List<Any?>,
    val action: ((Any?) -> Any?)?,
    val item: ComposableLambda
)
