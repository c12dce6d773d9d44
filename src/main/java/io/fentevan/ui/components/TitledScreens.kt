/*
 * Lays out a full-size screen: when the top bar state reports a bar, a column stacks a
 * surface-colored top app bar above the content, otherwise the content alone fills the caller's
 * modifier. The bar's title and navigation icon come from TitleContent and NavigationIconContent,
 * while its action slot is handed to TopAppBarSlot. Content is a lambda that must apply the
 * modifier it receives.
 */
package io.fentevan.ui.components

import android.graphics.Typeface
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily

val MediumFontFamily: FontFamily = FontFamily(Typeface.create("sans-serif-medium", Typeface.NORMAL))

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TitledScreen(
    title: String,
    topBarState: TopBarState,
    modifier: Modifier,
    onNavigate: () -> Unit,
    showNavigation: Boolean,
    navigationIcon: @Composable RowScope.() -> Unit,
    content: @Composable (Modifier) -> Unit
) {
    val contentModifier = Modifier.fillMaxSize()
    if (topBarState.hasTopBar) {
        Column(
            modifier = modifier.then(contentModifier)
        ) {
            TopAppBar(
                title = { TitleContent(topBarState, title) },
                navigationIcon = { NavigationIconContent(topBarState, onNavigate) },
                actions = {
                    TopAppBarSlot(
                        showNavigation = showNavigation,
                        navigationIcon = navigationIcon,
                        topBarState = topBarState
                    )
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                    navigationIconContentColor = MaterialTheme.colorScheme.onSurface,
                    titleContentColor = MaterialTheme.colorScheme.onSurface,
                    actionIconContentColor = MaterialTheme.colorScheme.onSurface
                )
            )
            // Weight 1f gives the content only the height left below the top bar, so its
            // fillMaxSize cannot push it past the column's bottom.
            Box(modifier = Modifier.weight(1f)) {
                // The caller's modifier already sits on the column, so the content gets only the
                // fill modifier here.
                content(contentModifier)
            }
        }
    } else {
        // With no bar, the caller's modifier goes straight onto the content.
        content(modifier.then(contentModifier))
    }
}
