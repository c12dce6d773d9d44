/*
 * Page request for one source's articles, carrying the page size with the page number.
 */
package com.ralvolia.news.core.ui.compose.browse

import io.fentevan.viewmodel.PageRequest

data class SourceRequest(
    val sourceId: String,
    val perPage: Int,
    override val page: Int,
) : PageRequest
