package com.ralvolia.feature.search2_alt.ui.main

// Resolves the user's IP location to "Name, Area" using the first geocode result that has a name.
internal class LocalityBlock(private val vm: ContentViewModel) {
    suspend operator fun invoke(): String? {
        val loc = vm.locationService.getIpLocation() ?: return null
        val res = vm.locationService.getGeocode(loc.latitude, loc.longitude)
        // Null when no geocode result has a name. The area is appended only when non-empty, so a
        // result without one gives just its name.
        return res.firstOrNull { !it.name.isNullOrEmpty() }?.let {
            buildString {
                append(it.name!!)
                if (!it.area1Name.isNullOrEmpty()) {
                    append(", ")
                    append(it.area1Name)
                }
            }
        }
    }
}
