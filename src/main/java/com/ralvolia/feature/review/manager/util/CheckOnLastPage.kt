/*
 * Fires onLastPage once when isLastPage turns true, with isFirst acting as a one-shot latch.
 */
package com.ralvolia.feature.review.manager.util

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

fun checkOnLastPage(
    onLastPage: () -> Unit,
    isLastPage: State<Boolean>,
    isFirst: MutableState<Boolean>) {
    if (isLastPage.value && isFirst.value) {
        isFirst.value = false
        onLastPage()
    }
}
