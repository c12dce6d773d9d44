package com.ralvolia.feature.review.dialog

/** Supplies the content of the review dialog's screens. */
interface ReviewScreenDataProvider

/**
 * The review dialog's data: the drawable ids shown on the pages of the step-by-step help screens
 * (reset home screen, uninstall, find your apps), one per page in page order.
 */
class DefaultReviewScreenDataProvider(
    val resetImages: List<Int> = emptyList(),
    val uninstallImages: List<Int> = emptyList(),
    val findYourAppsImages: List<Int> = emptyList(),
) : ReviewScreenDataProvider
