/*
 * Handles the continue tap. It moves on only when the view model reports enough selected sources.
 * Otherwise it shows a snackbar that states the required minimum.
 */
package com.ralvolia.news.launcher.welcome.screens

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import app.resources2.StringResources
import com.ralvolia.news.launcher.welcome.PreferredSourcesViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements () -> Unit, so an instance can be passed wherever a click lambda is expected.
 */
class ContinueClickHandler(
    private val viewModel: PreferredSourcesViewModel,
    private val onValid: () -> Unit,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        if (viewModel.hasEnoughSelected()) {
            onValid()
        } else {
            // showSnackbar suspends until the snackbar is dismissed, so it runs in a launched
            // coroutine.
            scope.launch {
                snackbarHostState.showSnackbar(context.getString(StringResources.toast_preferred_sources_required, viewModel.minSelectedCount))
            }
        }
    }
}
