/*
 * Links a source row to the view model by handing its toggle function to the shared AppHelpers
 * item.
 */
package com.ralvolia.news.launcher.welcome.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.util.AppHelpers
import com.ralvolia.news.launcher.welcome.PreferredSourcesViewModel
import com.ralvolia.news.launcher.welcome.model.PreferredSource

/**
 * Composable item for available sources.
 */
@Composable
fun PreferredSourceItem(source: PreferredSource, viewModel: PreferredSourcesViewModel) {
    // Keyed on viewModel, so the same function reference is reused across recompositions.
    val onToggle = remember(viewModel) { viewModel::toggleSource }
    AppHelpers.PreferredSourceItem(source, onToggle)
}
