/*
 * Describes one pager page by id, text resource id and an optional image.
 */
package com.ralvolia.feature.review.dialog.domain.models

data class HorizontalPagerItemModel(
    val id: Int,
    val textResId: Int,
    val image: Int? = null
)
