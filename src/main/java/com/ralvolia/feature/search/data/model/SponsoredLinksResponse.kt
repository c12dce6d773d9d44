/*
 * JSON response for sponsored links: an error code, an optional error message and the
 * SponsoredLink list, mapped by the JsonField names.
 */
package com.ralvolia.feature.search.data.model

import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import json.JsonField

@Keep
@StabilityInferred(parameters = 0)
data class SponsoredLinksResponse(
	@JsonField("error")
	val error: Int,
	@JsonField("errormsg")
	val errormsg: String?,
	@JsonField("data")
	val data: List<SponsoredLink>
)
