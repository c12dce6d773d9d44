/*
 * Renders one of three navigation screen bodies, picked by the integer kind set at construction,
 * and ties each one's callbacks to the held NavHostController. invoke is composable, so it must
 * run during composition. Kind 0 and every kind other than 1 cast the argument to a non-null
 * Modifier for their content, while kind 1 ignores the argument.
 */
package com.ralvolia.news.core.ui.navigation

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import app.resources.StringIds
import app.resources.SearchResourceIds
import com.ralvolia.news.core.ui.compose.browse.BrowseSourcesContent
import com.ralvolia.news.core.ui.compose.location.LocationSearchContent

class NavGraphContentLambda(
    private val kind: Int,
    private val backStackEntry: NavHostController,
) {
    @Composable
    operator fun invoke(argument: Any?) {
        // Any kind other than 0 or 1, for example 2 or -1, falls through to the browse-sources
        // branch.
        when (kind) {
            0 -> LocationSearchContent(
                modifier = argument as Modifier,
                onLocationSelected = remember(backStackEntry) { NavigateToPreviewLocationRef(backStackEntry) },
                viewModel = null,
            )
            1 -> IconButton(
                onClick = remember(backStackEntry) { { backStackEntry.navigateToManageLocations(true) } },
            ) {
                Icon(
                    painterResource(SearchResourceIds.ic_baseline_my_location_24),
                    stringResource(StringIds.activity_title_select_location),
                )
            }
            else -> BrowseSourcesContent(
                modifier = argument as Modifier,
                onSourceClick = remember(backStackEntry) { BrowseNavLambda(backStackEntry, 3) }::invoke,
                viewModel = null,
            )
        }
    }
}
