/*
 * Pairs a category name with a page number for one wallpapers request.
 */
package com.ralvolia.feature.wallpapers.ui

data class WallpapersRequest(
    val category: String,
    val page: Int
)
