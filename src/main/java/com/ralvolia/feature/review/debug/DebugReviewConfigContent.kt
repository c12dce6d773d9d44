package com.ralvolia.feature.review.debug

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Config card content: the review prompts' config as the view model was given it. */
@Composable
fun DebugReviewConfigContent(viewModel: DebugAppReviewViewModel) {
    Text(viewModel.appReviewConfig.toString(), Modifier.padding(16.dp), style = MaterialTheme.typography.bodySmall)
}
