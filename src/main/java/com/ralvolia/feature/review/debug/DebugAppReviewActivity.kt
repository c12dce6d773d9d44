package com.ralvolia.feature.review.debug

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.screens.ScreenContainer
import org.koin.androidx.compose.koinViewModel

/**
 * Developer screen of the review prompts: the stored sentiment, score, request time and review
 * flags, with the controls that change them and that ask for the sentiment or the app review now.
 */
class DebugAppReviewActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent(content = DebugComposableSingletons.themedScreen as @Composable () -> Unit)
    }
}

/**
 * The review debug screen of [viewModel] (Koin's when null), tracked as "debug_app_review": the
 * Scaffold of [DebugScreenContent] over the view model's nine states.
 */
@Composable
fun DebugAppReviewScreen(viewModel: DebugAppReviewViewModel?) {
    val reviewViewModel = viewModel ?: koinViewModel<DebugAppReviewViewModel>()
    val lastSentiment = reviewViewModel.lastSentiment.collectAsStateWithLifecycle()
    val lastSentimentRequestAgo = reviewViewModel.lastSentimentRequestAgo.collectAsStateWithLifecycle("null")
    val canRequestSentiment = reviewViewModel.canRequestSentiment.collectAsStateWithLifecycle()
    val score = reviewViewModel.score.collectAsStateWithLifecycle()
    val canShowReview = reviewViewModel.canShowReview.collectAsStateWithLifecycle()
    val appReviewComplete = reviewViewModel.appReviewComplete.collectAsStateWithLifecycle()
    val reviewPromptVisible = reviewViewModel.reviewPromptVisible.collectAsStateWithLifecycle()
    val toastDue = reviewViewModel.toastDue.collectAsStateWithLifecycle()
    val showToast = reviewViewModel.showToast.collectAsStateWithLifecycle()
    val context = LocalContext.current
    ScreenContainer.TrackedScreen(
        "debug_app_review",
        DebugScreenContent(
            reviewViewModel, context, lastSentiment, lastSentimentRequestAgo, canRequestSentiment, score,
            appReviewComplete, canShowReview, reviewPromptVisible, toastDue, showToast,
        ) as @Composable () -> Unit,
    )
}
