package com.ralvolia.feature.review.debug

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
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
 * The review debug screen of [viewModel] (Koin's when null): the Scaffold of [DebugScreenContent]
 * over the view model's nine states.
 */
@Composable
fun DebugAppReviewScreen(viewModel: DebugAppReviewViewModel?) {
    val reviewViewModel = viewModel ?: koinViewModel<DebugAppReviewViewModel>()
    val lastSentiment = reviewViewModel.lastSentiment.collectAsState()
    val lastSentimentRequestAgo = reviewViewModel.lastSentimentRequestAgo.collectAsState("null")
    val canRequestSentiment = reviewViewModel.canRequestSentiment.collectAsState()
    val score = reviewViewModel.score.collectAsState()
    val canShowReview = reviewViewModel.canShowReview.collectAsState()
    val appReviewComplete = reviewViewModel.appReviewComplete.collectAsState()
    val reviewPromptVisible = reviewViewModel.reviewPromptVisible.collectAsState()
    val toastDue = reviewViewModel.toastDue.collectAsState()
    val showToast = reviewViewModel.showToast.collectAsState()
    val content = DebugScreenContent(
        reviewViewModel, LocalContext.current, lastSentiment, lastSentimentRequestAgo, canRequestSentiment, score,
        appReviewComplete, canShowReview, reviewPromptVisible, toastDue, showToast,
    )
    (content as @Composable () -> Unit)()
}
