package com.ralvolia.feature.offboarding

import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.feature.review.dialog.domain.models.Rating

private fun offboardingParams(viewModel: OffboardingViewModel, rating: Rating?, feedback: String): Map<String, Any?> =
    mapOf(
        "start_from" to viewModel.startFrom,
        "rating" to (rating?.score ?: OffboardingActivity.DEFAULT_CODE),
        "feedback" to feedback,
    )

/** Reports that the user closed the offboarding screen. */
internal fun OffboardingViewModel.onCloseClickedEffect(rating: Rating?, feedback: String) {
    AnalyticsManager.logEvent("offboarding_close", offboardingParams(this, rating, feedback))
}

/** Reports that the user skipped the offboarding screen. */
internal fun OffboardingViewModel.onSkipClickedEffect(rating: Rating?, feedback: String) {
    AnalyticsManager.logEvent("offboarding_skip", offboardingParams(this, rating, feedback))
}

/** Reports the rating and feedback the user submitted. */
internal fun OffboardingViewModel.onSubmitClickedEffect(rating: Rating?, feedback: String) {
    AnalyticsManager.logEvent("offboarding_submit", offboardingParams(this, rating, feedback))
}
