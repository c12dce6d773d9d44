package com.ralvolia.feature.review.dialog.screens.feedback

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ralvolia.feature.review.dialog.ReviewViewModel
import com.ralvolia.feature.review.dialog.domain.models.Rating
import feedback.FeedbackSender

/**
 * The feedback form of the review dialog (FeedbackScreenContent in its surface), fed with the view
 * model's feedback text and [rating]; the feedback is sent by email.
 */
@Composable
fun FeedbackContent(
    paddingValues: PaddingValues,
    onDismiss: () -> Unit,
    rating: State<Rating>,
    viewModel: ReviewViewModel,
) {
    val feedbackText = viewModel.feedback.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val feedbackSender = remember { FeedbackSender() }
    FeedbackScreenContent(paddingValues, onDismiss, feedbackText, viewModel, context, feedbackSender, rating, 1)
        .invoke(currentComposer, 0)
}
