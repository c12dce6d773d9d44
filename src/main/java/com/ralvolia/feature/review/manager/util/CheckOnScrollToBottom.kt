/*
 * Invokes onScrollToBottom once isScrolledToBottom is true and the isFirst latch still allows it.
 */
package com.ralvolia.feature.review.manager.util

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

fun checkOnScrollToBottom(
    onScrollToBottom: () -> Unit,
    isScrolledToBottom: State<Boolean>,
    isFirst: MutableState<Boolean>) {
    if (isScrolledToBottom.value && isFirst.value) {
        // Cleared before the callback, so repeat calls stay silent until the caller sets isFirst
        // back to true.
        isFirst.value = false
        onScrollToBottom()
    }
}
