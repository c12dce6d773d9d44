package com.ralvolia.news.core.ui.navigation

import android.net.Uri
import androidx.navigation.NavController
import app.article.model.Source2 as Source
import velreno.VelreNo

/**
 * Navigate to browse source screen.
 *
 * @param source Source whose id and name go into the route
 */
fun NavController.navigateToSource(
    source: Source
) {
    val id = source.sourceId
    // Encoding keeps a "/" or "?" in the id or name from splitting the route. For example, "A/B"
    // becomes "A%2FB".
    val sourceId = Uri.encode(id)
    val sourceName = Uri.encode(source.sourceName)

    navigate("news_browse_source/$sourceId/$sourceName")
}

/**
 * Navigate to manage locations.
 *
 * @param requestForResult Whether this navigation expects a result
 */
fun NavController.navigateToManageLocations(
    requestForResult: Boolean
) {
    // The Boolean renders as "true" or "false" in the query string.
    navigate(
        "news_manage_locations?for_result=$requestForResult"
    )
}

/**
 * Navigate to the location preview.
 *
 * @param location The location to preview
 */
fun NavController.navigateToPreviewLocation(
    location: VelreNo
) {
    val locality = location.locality
    val lat = location.latitude
    val long = location.longitude

    val encodedLocality = Uri.encode(locality)
    // A null area or country becomes an empty value rather than the text "null".
    val adminArea = Uri.encode(location.adminArea ?: "")
    val country = Uri.encode(location.country ?: "")

    // Latitude and longitude are inserted with toString and are not encoded.
    navigate(
        "news_preview_location/$encodedLocality/$lat/$long?admin_area=$adminArea&country=$country"
    )
}

/**
 * Navigate to search results.
 *
 * @param query Search query
 */
fun NavController.navigateToSearchResults(
    query: String,
) {
    val encodedQuery = Uri.encode(query)

    navigate("news_search_results/$encodedQuery")
}
