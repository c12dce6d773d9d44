/*
 * Pairs a SearchRequest with the results of its suggestion and sponsored-link requests.
 */
package com.ralvolia.feature.search2_alt.ui.main

import com.ralvolia.core.network.NetworkResult

data class QueryResponse(
    val request: SearchRequest,
    val suggestItems: NetworkResult<*>,
    val sponsoredLinks: NetworkResult<*>,
)
