package com.ralvolia.news.core.ui.compose.local

import velreno.VelreNo

/** An entry of the local news view model's grouped location list (locationItemsState). */
sealed class ListItem {
    /** A titled group of places, e.g. "Current Location" or "Selected". */
    data class Location(val title: String, val plots: List<VelreNo>) : ListItem()

    /** Shown in place of the groups when they can't be built. */
    data class ErrorMessage(val message: String) : ListItem()
}
