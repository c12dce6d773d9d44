/*
 * Requests focus once when first composed; the Unit key keeps recompositions from repeating it.
 */
package com.ralvolia.news.core.ui.compose.location

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester

@Composable
private fun FocusRequestEffect(focusRequester: FocusRequester) {
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
}
