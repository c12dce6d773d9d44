/*
 * Renders one of two navigation destinations, chosen by kind: a single-source browse screen or the
 * saved-articles screen. Both branches hand a route object, the shared modifier and the back
 * callback to g_2.l. Each supplies its body through a ComposableContent of the matching kind, so
 * the kind numbers of the two classes must stay in step.
 */
package com.ralvolia.news.core.ui.navigation

import android.content.Context
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import com.ralvolia.news.core.ui.compose.browse.PinSourceShortcut
import org.slf4j.helpers.g_2

/**
 * Kind 0 shows a single source and needs payload to be a Context. Any other kind shows saved
 * articles and needs payload to be a SnackbarHostState.
 */
class ComposableDestination(
    val modifier: Modifier,
    val onBack: () -> Unit,
    val payload: Any,
    val kind: Int
) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        when (kind) {
            0 -> {
                // Missing arguments become empty strings rather than null. Only the name goes
                // through Uri.decode, matching the Uri.encode that NavActions kind 1 applies when
                // building this route.
                val sourceId = backStackEntry.arguments?.getString("source_id").orEmpty()
                val sourceName = backStackEntry.arguments?.getString("source_name")?.let { Uri.decode(it) }.orEmpty()
                val context = payload as Context
                // The pin action builds a NavActions of kind 0 from the Context, which expects an
                // ArticleSource and an optional Bitmap.
                g_2.l(
                    BrowseSourceRoute.INSTANCE,
                    modifier,
                    sourceName,
                    onBack,
                    true,
                    { PinSourceShortcut(sourceId, sourceName, { source, icon -> NavActions(context, 0)(source, icon) }) },
                ) { mod -> ComposableContent(sourceId, 0)(mod) }
            }
            else -> {
                g_2.l(
                    SavedArticlesRoute.INSTANCE,
                    modifier,
                    onBack = onBack,
                ) { mod -> ComposableContent(payload as SnackbarHostState, 1)(mod) }
            }
        }
    }
}
