package com.ralvolia.feature.review.dialog.screens.faq

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.input.KoinContainer
import com.ralvolia.feature.review.dialog.domain.models.HorizontalPagerItemModel
import reviewpager.ReviewDialogImagePage
import resources.ReviewResources

/**
 * The layout the step-by-step help screens share: a back header titled after the question
 * ([kind] 1: reset the home screen, 2: uninstall, any other: where did my apps go) above a
 * horizontal pager with one page per step.
 */
@Composable
fun FaqDetailsScreenGeneric(
    modifier: Modifier,
    steps: List<HorizontalPagerItemModel>,
    onBackPressed: () -> Unit,
    kind: Int,
) {
    val title = when (kind) {
        1 -> ReviewResources.feature_review_faq_reset_homescreen
        2 -> ReviewResources.feature_review_faq_how_do_I_uninstall_this_app
        else -> ReviewResources.feature_review_faq_where_did_my_apps_go
    }
    Surface(color = MaterialTheme.colorScheme.background) {
        Column(modifier = modifier.fillMaxSize()) {
            KoinContainer.backHeader(Modifier, stringResource(title), onBackPressed)
            val pagerState = rememberPagerState { steps.size }
            HorizontalPager(state = pagerState, modifier = Modifier.fillMaxWidth().weight(1f)) { page ->
                ReviewDialogImagePage(null, steps[page])
            }
        }
    }
}
