/*
 * Supplies fixed pieces of the search screen from one class whose kind, set at construction, picks
 * what invoke() emits. The companion holds one instance for each kind from 0 to 6. Kinds 0 and 1
 * emit nothing, 2 a padded box with a progress indicator, 3 a dimmed label, and 4 to 6 icons.
 */
package com.ralvolia.feature.search3.ui.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import locals.LocalContentPadding

// Fixed composable slot contents of the search screen, chosen by kind.
class SearchComposables(val kind: Int) {
    companion object {
        @JvmField val placeholder = SearchComposables(0)
        @JvmField val placeholderAlt = SearchComposables(1)
        @JvmField val paddedCardContent = SearchComposables(2)
        @JvmField val searchLabel = SearchComposables(3)
        @JvmField val searchIcon = SearchComposables(4)
        @JvmField val closeIcon = SearchComposables(5)
        @JvmField val micIcon = SearchComposables(6)
    }

    @Composable
    operator fun invoke() {
        // Any kind above 5 or below 0 falls to the else branch and shows the voice search icon.
        when (kind) {
            0, 1 -> { // empty content
            }
            2 -> { // full-width Box padded by the local ContentPadding
                // LocalContentPadding is read for both axes, so the box follows the nearest
                // provided padding; the indicator sits at the top start, not centered.
                val modifier = Modifier.fillMaxWidth().padding(
                    LocalContentPadding.current.horizontal,
                    LocalContentPadding.current.vertical,
                )
                Box(modifier, contentAlignment = Alignment.TopStart) {
                    CircularProgressIndicator()
                }
            }
            3 -> { // "search" label text at 60% alpha
                val label = stringResource(core.R.string.search)
                val labelStyle = MaterialTheme.typography.bodyMedium
                // Copying onSurface with alpha 0.6 keeps the label on the current theme's color,
                // only dimmed.
                Text(
                    label,
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                    style = labelStyle,
                )
            }
            4 -> { // search icon
                // Color.Unspecified leaves the drawable's own colors untinted; the voice icon
                // below does the same.
                Icon(
                    painterResource(search2.R.drawable.feature_search2_ic_search_24),
                    stringResource(core.R.string.search),
                    tint = Color.Unspecified,
                )
            }
            5 -> { // close icon
                val closeLabel = stringResource(common.R.string.action_close)
                // Unlike kinds 4 and 6 no tint is given, so the default content tint applies.
                Icon(Icons.Filled.Close, closeLabel)
            }
            else -> { // voice search icon
                Icon(
                    painterResource(search2.R.drawable.feature_search2_ic_search_mic_24),
                    stringResource(search2.R.string.feature_search2_action_voice_search_title),
                    tint = Color.Unspecified,
                )
            }
        }
    }
}
