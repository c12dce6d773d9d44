/*
 * Renders the body of a location list, choosing what to show by kind and reading value, input and
 * the view model as different types in each branch. For kind 0, value is a map of suggestions and
 * input an observable holding the query text. The result is a hint, an empty-results label, or a
 * paginated list built by ActionDispatcher. Any other kind reads value as State, the view model as
 * ManageLocationsViewModel and input as a screen name, and builds the list with DispatchLambda.
 * The caller must pair kind with matching argument types, or the unchecked casts throw
 * ClassCastException.
 */
package com.ralvolia.news.core.ui.compose.location

import app.dallanix.ActionDispatcher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Q_2
import androidx.compose.material3.S3_2
import androidx.compose.material3.T_2
import androidx.compose.material3.Text
import androidx.compose.material3.U3_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.h0_2
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import velreno.VelreNo
import ads.nativead.DispatchLambda
import io.fentevan.ui.components.ArticleComponents
import app.resources.SearchResourceIds
import app.resources.StringIds

// kind 0 renders location search suggestions, any other kind renders the saved locations list
class LocationListContent(
    private val onSelect: (VelreNo) -> Unit,
    private val viewModel: LocationSearchViewModel,
    private val input: Any?,
    private val kind: Int
) : @Composable (Any?) -> Unit {
    @Composable
    override fun invoke(value: Any?) {
        when(kind) {
            0 -> {
                val items = value as Map<*, *>
                val query = (input as h0_2<*>).value as String
                // Lengths 0 to 2 with no suggestions show the hint. For example "ab" with an empty
                // map shows the hint, while "abc" with an empty map falls through to the
                // empty-results label.
                if (query.length in 0..2 && items.isEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = org.slf4j.helpers.g_2.n0(currentComposer, StringIds.location_search_hint),
                            style = (U3_2.a.current as S3_2).j,
                            color = (T_2.a.current as Q_2).s
                        )
                    }
                } else {
                    // This branch is reached only when suggestions exist or the query has three or
                    // more characters, so an empty map here means a query of three or more
                    // characters found nothing. Otherwise the list's dispatcher is remembered on
                    // items, onSelect and viewModel, and it is rebuilt only when one of them
                    // changes.
                    if (query.length >= 3 && items.isEmpty()) {
                        ArticleComponents.IconLabel(
                            SearchResourceIds.ic_news_location_search_empty,
                            StringIds.location_search_empty_text
                        )
                    } else ArticleComponents.PaginatedList(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(bottom = 64.dp),
                        content = remember(
                            items,
                            onSelect,
                            viewModel
                        ) { ActionDispatcher(items, 16, onSelect, viewModel) }
                    )
                }
            }
            else -> {
                val items = value as State
                val manageViewModel = viewModel as ManageLocationsViewModel
                val screenName = input as String
                // The remember keys include screenName, so a new DispatchLambda is built whenever
                // the list, callback, view model or screen name changes.
                ArticleComponents.PaginatedList(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = 64.dp),
                    content = remember(
                        items,
                        onSelect,
                        manageViewModel,
                        screenName
                    ) { DispatchLambda(items, onSelect, manageViewModel, screenName) }
                )
            }
        }
    }
}
