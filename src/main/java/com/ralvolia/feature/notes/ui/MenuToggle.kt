package com.ralvolia.feature.notes.ui

import androidx.compose.runtime.MutableState

/** Opens the menu whose expanded flag is [expanded]. */
class MenuToggle(val expanded: MutableState<Boolean>, val kind: Int) : () -> Unit {
    override fun invoke() {
        expanded.value = true
    }
}
