package io.ktor.util.pipeline

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.extensions.defaultPrefs
import com.ralvolia.core.ui.recyclerview.loop.helpers.ActionCardItem
import com.ralvolia.feature.search3.data.model.ActionCardGrid
import com.ralvolia.feature.search3.ui.components.misc.TitledRow
import locals.LocalContentPadding

/**
 * Onboarding flags read by StartupActivity, from the app's default preferences, a LiveData
 * combiner and the search screen's action card grid.
 */
object i_2 {
    /**
     * An action card grid: its optional ads around the titled grid. Each inner list is a row of
     * equally wide cards; itemSpacing separates the rows and the cards within a row.
     */
    @Composable
    @JvmStatic
    fun a(grid: ActionCardGrid) {
        Column(modifier = Modifier.fillMaxWidth()) {
            grid.adBefore?.let { android.support.v4.media.session.b_2.j(it, 0) }
            TitledRow(grid.title) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = LocalContentPadding.current.horizontal),
                    verticalArrangement = Arrangement.spacedBy(grid.itemSpacing),
                ) {
                    for (cards in grid.actionCards) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(grid.itemSpacing),
                        ) {
                            for (card in cards) {
                                // A row of more than one card shows the compact form.
                                ActionCardItem(card, Modifier.weight(1f), cards.size > 1, cards.indexOf(card))
                            }
                        }
                    }
                }
            }
            grid.adAfter?.let { android.support.v4.media.session.b_2.j(it, 0) }
        }
    }

    /** Authority of the app's recent-search suggestions provider (RecentSearchSuggestionsProvider). */
    @JvmStatic
    fun s(context: Context): String = context.packageName + ".recentsearchsuggestions"

    /** The table of saved queries of that provider, as SearchRecentSuggestions writes it. */
    @JvmStatic
    fun u(context: Context): Uri = Uri.parse("content://" + s(context) + "/suggestions")

    /** "start.completed": the welcome intro (NewsWelcomeActivity) has been gone through. */
    @JvmStatic
    fun B(context: Context): Boolean = context.defaultPrefs.getBoolean("start.completed", false)

    /** "welcome.completed": the onboarding wizard has been finished. */
    @JvmStatic
    fun C(context: Context): Boolean = context.defaultPrefs.getBoolean("welcome.completed", false)

    /**
     * A LiveData of [combine] over the latest values of [first] and [second]. It recomputes
     * whenever either source emits; a source that has not emitted yet is passed as null.
     */
    @JvmStatic
    fun <A, B, R> j(first: LiveData<A>, second: LiveData<B>, combine: (A?, B?) -> R): LiveData<R> {
        val result = MediatorLiveData<R>()
        var latestFirst: A? = null
        var latestSecond: B? = null
        result.addSource(first) {
            latestFirst = it
            result.value = combine(latestFirst, latestSecond)
        }
        result.addSource(second) {
            latestSecond = it
            result.value = combine(latestFirst, latestSecond)
        }
        return result
    }
}
