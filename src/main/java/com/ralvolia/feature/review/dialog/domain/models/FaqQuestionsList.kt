/*
 * Supplies the fixed FAQ entries, each tying a question and answer resource to a target name and
 * the screen opened on tap.
 */
package com.ralvolia.feature.review.dialog.domain.models

import resources.ReviewResources

/**
 * This is a getter, so every read builds a new list of three FAQ objects; since FAQ is a data
 * class, the copies still compare equal to earlier ones.
 */
val faqLineItemData: List<FAQ>
    get() = listOf(
        FAQ(
            text = ReviewResources.feature_review_faq_what_is_a_launcher,
            answer = ReviewResources.feature_review_faq_what_is_a_launcher_answer,
            targetName = "explain_launcher",
            onClickDestination = ReviewScreen.LAUNCHER_DESCRIPTION
        ),
        FAQ(
            text = ReviewResources.feature_review_faq_where_did_my_apps_go,
            answer = ReviewResources.feature_review_faq_where_did_my_apps_go_answer,
            targetName = "where_are_my_apps",
            onClickDestination = ReviewScreen.FIND_MY_APPS
        ),
        FAQ(
            text = ReviewResources.feature_review_faq_reset_homescreen,
            answer = ReviewResources.feature_review_faq_reset_homescreen_answer,
            targetName = "how_to_reset_home",
            onClickDestination = ReviewScreen.RESET_HOME_SCREEN
        )
    )
