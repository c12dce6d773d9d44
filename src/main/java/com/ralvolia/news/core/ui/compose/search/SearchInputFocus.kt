/*
 * Requests focus for the component attached to the given focus requester.
 */
package com.ralvolia.news.core.ui.compose.search

import androidx.compose.ui.focus.FocusRequester

internal suspend fun focusSearchField(focusRequester: FocusRequester) {
    focusRequester.requestFocus()
}
