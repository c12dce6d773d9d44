/*
 * Identifies one page of search results for query, with perPage items requested.
 */
package com.ralvolia.news.core.ui.compose.main

import io.fentevan.viewmodel.PageRequest

data class DynamicRequest(
    val query: String,
    val perPage: Int,
    override val page: Int
) : PageRequest
