/*
 * Runs the same one-shot check as checkOnScrollToBottom: onScrollToBottom fires only while
 * isScrolledToBottom and isFirst are both true.
 */
package com.ralvolia.feature.review.manager.util

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

fun checkOnScrollToBottomAgain(
    onScrollToBottom: () -> Unit,
    isScrolledToBottom: State<Boolean>,
    isFirst: MutableState<Boolean>) {
    if (isScrolledToBottom.value && isFirst.value) {
        // Consumes the latch before calling back.
        isFirst.value = false
        onScrollToBottom()
    }
}
