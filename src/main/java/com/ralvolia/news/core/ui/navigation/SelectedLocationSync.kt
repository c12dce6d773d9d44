package com.ralvolia.news.core.ui.navigation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import velreno.VelreNo

/**
 * Reads the "selected_location" result from the current back stack entry, removes it
 * from the saved state when present, and stores it in [selectedLocation].
 */
internal suspend fun syncSelectedLocation(navController: NavHostController, selectedLocation: MutableState<VelreNo?>) {
    val velreNo = navController.currentBackStackEntry?.savedStateHandle?.get<VelreNo>("selected_location")
    if (velreNo != null) {
        // Removing the key makes the result one-shot, so a later sync does not apply it again.
        navController.currentBackStackEntry?.savedStateHandle?.remove<VelreNo>("selected_location")
    }
    // Always assigned, so a missing result resets the state to null.
    selectedLocation.value = velreNo
}
