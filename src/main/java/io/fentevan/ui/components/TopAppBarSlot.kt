/*
 * Fills the top bar's action slot with the caller's navigation icon when showNavigation is set,
 * otherwise with a 48 dp spacer if the state asks for one, otherwise with nothing.
 */
package io.fentevan.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.TopAppBarSlot(
    showNavigation: Boolean,
    navigationIcon: @Composable RowScope.() -> Unit,
    topBarState: TopBarState
) {
    if (showNavigation) {
        navigationIcon()
    } else if (topBarState.showSpacer) {
        Spacer(Modifier.width(48.dp))
    }
}
