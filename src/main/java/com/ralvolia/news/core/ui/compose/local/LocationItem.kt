/*
 * Pairs a location with a flag marking it as the selected one.
 */
package com.ralvolia.news.core.ui.compose.local

import velreno.VelreNo

data class LocationItem(
    val location: VelreNo,
    val selected: Boolean
)
