/*
 * Identifies one page of a category's articles, with perPage items requested.
 */
package com.ralvolia.news.core.ui.compose.main

import io.fentevan.viewmodel.PageRequest

data class CategoryRequest(
    val category: String,
    val perPage: Int,
    override val page: Int
) : PageRequest
