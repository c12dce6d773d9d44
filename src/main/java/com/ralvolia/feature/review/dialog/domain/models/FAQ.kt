/*
 * Pairs an FAQ question's string resource id with its answer, target name and screen.
 */
package com.ralvolia.feature.review.dialog.domain.models

data class FAQ(
    val text: Int,
    val answer: Int,
    val targetName: String,
    val onClickDestination: ReviewScreen
)
