/*
 * Renders one suggestion row for a list position by switching on the concrete type of items[index]
 * and building a clickable icon-and-text row for that type. Every branch reports a tap on the row
 * to onClick with the item and its position. Only search-history rows add a trailing button, and
 * it reports to onTrailingIconClick instead. The class keeps no state beyond the list and the two
 * callbacks.
 */
package com.ralvolia.feature.search3.ui.components.suggest

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.ralvolia.feature.search.api.suggest.CustomSuggestItem
import com.ralvolia.feature.search2.ui.main.suggest.AppFeatureSuggestItem
import com.ralvolia.feature.search2.ui.main.suggest.AutocompleteSuggestItem
import com.ralvolia.feature.search2.ui.main.suggest.SearchHistorySuggestItem
import com.ralvolia.feature.search2.ui.main.suggest.SponsoredLinkSuggestItem
import com.ralvolia.feature.search2.ui.main.suggest.TrendingSearchSuggestItem
import com.ralvolia.feature.search2.ui.main.suggest.UninstallApplication
import common.AppUtils
import app.search.res.FeatureSearchStrings
import app.suggest.Suggestion

/**
 * index must lie within items, because the lookup below is a plain list access that throws on an
 * out-of-range position.
 */
class SuggestItemsLambda(
    private val items: List<Suggestion>,
    private val onClick: (item: Suggestion, index: Int) -> Unit,
    private val onTrailingIconClick: (item: Suggestion, index: Int) -> Unit
) {

    /**
     * The row for position [index]; callers pass it as the item content of a lazy list
     * (`{ index -> rows(this, index) }`).
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Each branch except the last matches by type; UninstallApplication is compared by
        // equality, so it is matched as a single value rather than a type.
        when (val item = items[index]) {
            is AppFeatureSuggestItem -> {
                // Each remember is keyed on the callback, item and index, so one lambda instance
                // is kept across recompositions until one of the three changes.
                AppUtils.ClickableIconText(text = item.text,
                    icon = { SuggestItemContent(item = item) },
                    onClick = remember(onClick, item, index) {
                        { onClick(item, index) }
                    })
            }

            is AutocompleteSuggestItem -> {
                // The autocomplete, sponsored-link and trending branches differ only in which
                // placeholder icon they pass.
                AppUtils.ClickableIconText(text = item.text,
                    icon = ListPlaceholder.autocompleteIcon,
                    onClick = remember(onClick, item, index) {
                        { onClick(item, index) }
                    })
            }

            is SponsoredLinkSuggestItem -> {
                AppUtils.ClickableIconText(text = item.text,
                    icon = ListPlaceholder.sponsoredLinkIcon,
                    onClick = remember(onClick, item, index) {
                        { onClick(item, index) }
                    })
            }

            is SearchHistorySuggestItem -> {
                // The trailing button's lambda is remembered with the same keys, so tapping remove
                // on row 3 reports (item, 3) to onTrailingIconClick and not to onClick.
                AppUtils.ClickableIconText(text = item.text,
                    icon = ListPlaceholder.searchHistoryIcon,
                    onClick = remember(onClick, item, index) {
                        { onClick(item, index) }
                    },
                    trailingIcon = {
                        IconButton(onClick = remember(onTrailingIconClick, item, index) {
                            { onTrailingIconClick(item, index) }
                        }, content = ListPlaceholder.removeIcon)
                    })
            }

            is TrendingSearchSuggestItem -> {
                AppUtils.ClickableIconText(text = item.text,
                    icon = ListPlaceholder.trendingSearchIcon,
                    onClick = remember(onClick, item, index) {
                        { onClick(item, index) }
                    })
            }

            is CustomSuggestItem<*> -> {
                // Custom items draw their icon through SuggestItemContent with placeholderStyle
                // set, unlike the app-feature branch, which uses the default style.
                AppUtils.ClickableIconText(text = item.text,
                    icon = { SuggestItemContent(item = item, placeholderStyle = true) },
                    onClick = remember(onClick, item, index) {
                        { onClick(item, index) }
                    })
            }

            // This item carries no text, so its label is built during composition from resources.
            UninstallApplication -> {
                val context = LocalContext.current
                // The app's own label resource supplies the name that is inserted into the
                // uninstall message below.
                val appName =
                    stringResource(context.applicationInfo.labelRes)
                val text =
                    stringResource(FeatureSearchStrings.feature_search2_suggest_uninstall, appName)
                AppUtils.ClickableIconText(text = text,
                    icon = ListPlaceholder.uninstallIcon,
                    onClick = remember(onClick, item, index) {
                        { onClick(item, index) }
                    })
            }
        }
    }
}
