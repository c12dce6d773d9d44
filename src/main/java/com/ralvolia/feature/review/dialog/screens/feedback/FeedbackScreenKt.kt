/*
 * Shows the review dialog's feedback request screen: it reads the rating from the view model as
 * lifecycle-aware state and passes it to FeedbackContent inside ScreenContent.
 */
package com.ralvolia.feature.review.dialog.screens.feedback

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvolia.feature.review.dialog.ReviewViewModel
import com.ralvolia.feature.review.dialog.domain.models.Rating
import kotlinx.coroutines.flow.filterNotNull
import screen.ScreenContent

@Composable
fun FeedbackScreen(
    viewModel: ReviewViewModel,
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(0.dp),
    onDismiss: () -> Unit = {},
) {
    // filterNotNull skips null ratings. The state therefore keeps the last non-null rating, and it
    // holds Rating.Satisfied until the first one arrives.
    val rating = viewModel.rating.filterNotNull().collectAsStateWithLifecycle(Rating.Satisfied)

    ScreenContent("request_feedback") {
        FeedbackContent(paddingValues, onDismiss, rating, viewModel)
    }
}
