/*
 * Declares a DateDeserializer type for sponsored post publication dates, adding no members.
 */
package com.ralvolia.feature.search.data.networking

import androidx.compose.runtime.internal.StabilityInferred
import serialization.DateDeserializer

@StabilityInferred(parameters = 1)
class SponsoredPostPubDateDeserializer : DateDeserializer
