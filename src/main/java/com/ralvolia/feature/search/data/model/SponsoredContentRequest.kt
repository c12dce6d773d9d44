/*
 * Request parameters: a screen name, an optional result ID, and a start position that defaults to
 * 1.
 */
package com.ralvolia.feature.search.data.model

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class SponsoredContentRequest(val screenName: String, val resultId: String? = null, val startFrom: Int = 1) {


}
