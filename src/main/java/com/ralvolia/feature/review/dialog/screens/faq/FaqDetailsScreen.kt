package com.ralvolia.feature.review.dialog.screens.faq

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.ralvolia.feature.review.dialog.domain.models.HorizontalPagerItemModel
import dialog.AppUtils
import resources.ReviewResources

/**
 * The step-by-step help screen of one question ([kind] 1: reset the home screen, 2: uninstall,
 * any other: where did my apps go), titled after it.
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
    AppUtils.ReviewDialog(modifier, stringResource(title), steps, onBackPressed)
}
