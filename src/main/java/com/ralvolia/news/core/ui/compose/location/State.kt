/*
 * Pairs an optional current location with the saved-locations list.
 */
package com.ralvolia.news.core.ui.compose.location

import velreno.VelreNo

internal data class State(
    val currentLocation: VelreNo?,
    val savedLocations: List<VelreNo>
)
