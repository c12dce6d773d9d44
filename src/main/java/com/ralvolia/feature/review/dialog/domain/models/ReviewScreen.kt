package com.ralvolia.feature.review.dialog.domain.models

/** The screens of the review dialog. */
enum class ReviewScreen {
    RATE_APP,
    RATING_PROVIDED,
    REQUEST_FEEDBACK,
    LEAVE_FEEDBACK,
    FAQ,
    FIND_MY_APPS,
    RESET_HOME_SCREEN,
    UNINSTALL_LAUNCHER,
    LAUNCHER_DESCRIPTION,
}
