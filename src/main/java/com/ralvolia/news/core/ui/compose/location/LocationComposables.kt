/*
 * Holds the row and icon pieces shared by the location screens. Two composables draw rows for a
 * place: one for saved places with an optional remove button, and one for search results with a
 * star. LocationSectionItems and LocationComposables are function objects chosen by a private kind
 * number. Each invoke picks its content from the kind and runs it with the caller's composer, so
 * callers pass currentComposer and a changed value. Their companion fields are the only instances.
 */
package com.ralvolia.news.core.ui.compose.location

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.outlined.StarBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.resources2.StringResources
import velreno.VelreNo

/**
 * A row of the saved-locations list: the location's name, tappable ([onClick]), with a remove
 * button when [onRemove] is given.
 */
@Composable
fun CurrentLocationItem(location: VelreNo, onClick: () -> Unit, onRemove: (() -> Unit)?) {
    // The whole row is the click target, and the remove button sits inside it with its own
    // handler.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(start = 16.dp, top = 4.dp, bottom = 4.dp, end = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Default.Place, contentDescription = null)
        Spacer(Modifier.width(16.dp))
        // weight(1f) lets the name take the space left, so the remove button stays at the end.
        // Long names end in an ellipsis.
        Text(
            text = location.displayName,
            modifier = Modifier.weight(1f),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyLarge,
        )
        // Without onRemove the row has no trailing button.
        if (onRemove != null) IconButton(onClick = onRemove) { RemoveIcon() }
    }
}

/**
 * A row of the location search: the place's name, tappable ([onFollowTopicClick]), and a star that
 * saves it or, when [isCustom] (already saved), removes it ([onUnfollowTopicClick]).
 */
@Composable
fun RecentLocationItem(location: VelreNo, isCustom: Boolean, onFollowTopicClick: () -> Unit, onUnfollowTopicClick: () -> Unit) {
    // A tap anywhere on the row calls onFollowTopicClick.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onFollowTopicClick).padding(start = 16.dp, end = 4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(location.displayName, Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
        // The star always calls onUnfollowTopicClick. isCustom only picks the icon and its
        // description, so the caller decides whether the tap saves or removes.
        IconButton(onClick = onUnfollowTopicClick) {
            Icon(
                if (isCustom) Icons.Filled.Star else Icons.Outlined.StarBorder,
                contentDescription = stringResource(if (isCustom) StringResources.news_action_remove_location else StringResources.news_action_add_location),
            )
        }
    }
}

/**
 * Resolves the string resource, then draws it with the title below.
 */
@Composable
private fun SectionTitle(textRes: Int) = SectionTitle(stringResource(textRes))

/**
 * The one title style for every section heading of the location lists.
 */
@Composable
fun SectionTitle(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleSmall,
    )
}

/**
 * Also drawn by the removeIcon kind of LocationComposables.
 */
@Composable
private fun RemoveIcon() {
    Icon(Icons.Default.Close, contentDescription = stringResource(StringResources.news_action_remove_location))
}

/**
 * The fixed rows of the saved-locations list, for lazy-list items: the "current location" and
 * "favorite locations" section titles and the text shown when no location is saved.
 */
class LocationSectionItems private constructor(private val kind: Int) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Kind 0 gives the current-location title, kind 1 the favorites title, and any other kind
        // the empty-list text.
        val content: @Composable () -> Unit = when (kind) {
            0 -> { { SectionTitle(StringResources.news_section_current_location) } }
            1 -> { { SectionTitle(StringResources.news_section_favorite_locations) } }
            else -> { {
                Text(
                    text = stringResource(StringResources.following_section_empty_locations),
                    modifier = Modifier.padding(16.dp),
                    style = MaterialTheme.typography.bodyMedium,
                )
            } }
        }
        // The chosen content is called directly with the given composer, with bit 1 set in
        // changed.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    /**
     * The constructor is private, so these three are the only instances.
     */
    companion object {
        @JvmField val currentSection = LocationSectionItems(0)
        @JvmField val favoriteSection = LocationSectionItems(1)
        @JvmField val emptyFollowing = LocationSectionItems(2)
    }
}

/**
 * Stateless pieces of the location screens: the "add location" search row, the remove icon, the
 * search field's hint, and its clear icon (also the trailing action of the search field).
 */
class LocationComposables private constructor(private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Kind 0 is the add-location search row, kind 1 the remove icon, kind 2 the search hint,
        // and any other kind the clear icon.
        val content: @Composable () -> Unit = when (kind) {
            0 -> { {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon carries no description, and the text beside it names the action.
                    Icon(Icons.Default.Search, contentDescription = null)
                    Spacer(Modifier.width(16.dp))
                    Text(stringResource(StringResources.news_action_add_location), style = MaterialTheme.typography.bodyLarge)
                }
            } }
            1 -> { { RemoveIcon() } }
            2 -> { { Text(stringResource(StringResources.location_search_hint)) } }
            else -> { { Icon(Icons.Default.Clear, contentDescription = null) } }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed or 1)
    }

    companion object {
        @JvmField val searchRow = LocationComposables(0)
        @JvmField val removeIcon = LocationComposables(1)
        @JvmField val searchHint = LocationComposables(2)
        @JvmField val clearIcon = LocationComposables(3)
        /**
         * Uses kind 3 like clearIcon, so it draws the same clear icon.
         */
        @JvmField val trailingActionContent = LocationComposables(3)
    }
}
