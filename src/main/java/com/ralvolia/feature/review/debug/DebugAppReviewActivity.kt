package com.ralvolia.feature.review.debug

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.review.AppReviewManager
import com.ralvolia.core.ui.theme.AppTheme
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Developer screen of the review prompts: the stored sentiment, score and request time, with
 * buttons that change them and that ask for the sentiment or the app review now.
 */
class DebugAppReviewActivity : AppCompatActivity() {

    private val viewModel: DebugAppReviewViewModel by viewModel()
    private val appReviewManager: AppReviewManager by inject()

    @OptIn(ExperimentalMaterial3Api::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                Scaffold(topBar = { TopAppBar(title = { Text("Debug App Review") }) }) { padding ->
                    val sentiment by viewModel.lastSentiment.collectAsState()
                    val score by viewModel.score.collectAsState()
                    val requestedAgo by viewModel.lastSentimentRequestAgo.collectAsState("")
                    val canRequestSentiment by viewModel.canRequestSentiment.collectAsState()
                    val canShowReview by viewModel.canShowReview.collectAsState()
                    Column(Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState())) {
                        Text("Sentiment: ${sentiment ?: "none"}")
                        Text("Last requested: $requestedAgo")
                        Text("Can request sentiment: $canRequestSentiment")
                        Text("Score: ${score ?: "none"}")
                        Text("Can show review: $canShowReview")
                        Row {
                            Button({ viewModel.setLastSentiment(true) }) { Text("Positive") }
                            Button({ viewModel.setLastSentiment(false) }) { Text("Negative") }
                            Button({ viewModel.setLastSentiment(null) }) { Text("Clear") }
                        }
                        Row {
                            Button({ viewModel.addScore(1) }) { Text("+1") }
                            Button({ viewModel.addScore(5) }) { Text("+5") }
                            Button({ viewModel.addScore(null) }) { Text("Clear score") }
                        }
                        Button({ appReviewManager.requestUserSentiment(supportFragmentManager) }) {
                            DebugActionsContent.DEBUG_ACTIONS_SENTIMENT(this)
                        }
                        Button({ appReviewManager.requestAppReview(this@DebugAppReviewActivity) }) {
                            DebugActionsContent.DEBUG_ACTIONS_APP_REVIEW(this)
                        }
                    }
                }
            }
        }
    }
}
