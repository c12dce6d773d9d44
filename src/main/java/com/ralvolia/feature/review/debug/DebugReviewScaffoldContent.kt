/*
 * Fills the whole screen with a Surface and passes the scaffold's inner padding, view model,
 * context and state holders on to DebugReviewSectionsContent.
 */
package com.ralvolia.feature.review.debug

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * None of the State arguments is read here; they are only forwarded by position, so the argument
 * order in the call below decides which section gets which state.
 */
@Composable
fun DebugReviewScaffoldContent(
    innerPadding: PaddingValues,
    viewModel: DebugAppReviewViewModel,
    context: Context,
    sentimentState: androidx.compose.runtime.State<*>,
    feedbackState: androidx.compose.runtime.State<*>,
    ratingState: androidx.compose.runtime.State<*>,
    promptState: androidx.compose.runtime.State<*>,
    configState: androidx.compose.runtime.State<*>,
    sentimentFlag: androidx.compose.runtime.State<*>,
    debugFlag: androidx.compose.runtime.State<*>,
    toastState: androidx.compose.runtime.State<*>,
    completeState: androidx.compose.runtime.State<*>
) {
    // The Surface gives the theme's background and content color to the scrolling sections.
    Surface(modifier = Modifier.fillMaxSize()) {
        DebugReviewSectionsContent(innerPadding, viewModel, context, sentimentState, feedbackState, ratingState, promptState, configState, sentimentFlag, debugFlag, toastState, completeState)
    }
}
