/*
 * Runs one small branch, picked by kind, on a single untyped argument. The branches fill
 * analytics-style maps, run SQL statements on a connection, read fields, build grid spans or set
 * semantics flags. Each branch first casts p1 to the type it expects, so a wrong argument throws
 * ClassCastException instead of being skipped. Branches that fill a map change the caller's map
 * and return Unit, while the others return the value they compute. Any kind outside 0 to 28 falls
 * to the else branch, which expects an AppOpenAdError.
 */
package com.ralvolia.feature.games

import android.net.Uri
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.traversalIndex
import androidx.lifecycle.MutableLiveData
import androidx.room.util.getTotalChangedRows
import androidx.sqlite.SQLiteConnection
import com.ralvolia.core.ads.appopen.AppOpenAdError
import com.ralvolia.core.ads.nativead.NativeAdLoaderImpl
import com.ralvolia.core.network.Loading
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.core.search.data.model.SponsoredPostReaction
import com.ralvolia.core.search.data.model.SponsoredPostsResponse
import com.ralvolia.feature.review.dialog.domain.models.ReviewScreen
import com.ralvolia.feature.search2.ads.cache.SearchAdsCache
import com.ralvolia.feature.search3.ui.components.articles.ArticleComponent
import com.google.android.material.chip.Chip
import app.extensions.capitalize
import app.ads.holder.NativeAdHolder
import notes.db.Note
import timber.log.Timber
import reactions.ArticleReaction
import java.util.Locale

/**
 * Function object whose behaviour is selected by [kind].
 */
class GamesActionDispatcher(val kind: Int) : (Any?) -> Any? {

    /**
     * Ignores both of its arguments and always picks kind 19, which only casts to Int and returns
     * Unit.
     */
    constructor(component: ArticleComponent, kind: Int) : this(19)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as MutableMap<String, Any?>).let {
                it["destination"] = "inline_install"
                it["package_name"] = "com.ralvolia.kmp.minigames"
            }
            1 -> (p1 as MutableMap<String, Any?>).let {
                it["destination"] = "web_games"
                it["domain"] =
                    Uri.parse("https://games.example/games/daily-games?source=app").host
            }
            2 -> (p1 as MutableMap<String, Any?>).let {
                it["key"] = "mru_app_widget"
            }
            // Resets launch_count_day on every row of entry. step runs the statement once, use
            // closes it, and getTotalChangedRows then reads the number of changed rows from the
            // same connection.
            3 -> (p1 as SQLiteConnection).prepare("UPDATE entry SET launch_count_day = 0").use {
                it.step()
                getTotalChangedRows(p1)
            }
            // Works like kind 3, but resets the launch_count column.
            4 -> (p1 as SQLiteConnection).prepare("UPDATE entry SET launch_count = 0").use {
                it.step()
                getTotalChangedRows(p1)
            }
            // Removes every row that shares the smallest launch_ts, so rows with the same
            // timestamp all go together. An empty table loses nothing, and no count is returned.
            5 -> {
                (p1 as SQLiteConnection).prepare("DELETE FROM entry WHERE launch_ts = (SELECT MIN(launch_ts) FROM entry)")
                    .use {
                        it.step()
                    }
                Unit
            }
            // Kinds 6 and 7 are identical.
            6 -> (p1 as Note).id
            7 -> (p1 as Note).id
            // The cast only checks the type; nothing else happens.
            8 -> {
                p1 as ReviewScreen
                Unit
            }
            9 -> (p1 as MutableMap<String, Any?>).let { it["item_id"] = "resizable_search" }
            // A null response or null articles both give an empty list.
            10 -> (p1 as SponsoredPostsResponse?)?.articles ?: emptyList<Any>()
            // True for any non-empty string; a null argument throws because the cast is non-null.
            11 -> (p1 as String).length > 0
            // Destroys the ad once it has outlived the cache expiry
            12 -> (p1 as NativeAdHolder).let {
                // A holder that is already loaded returns true at once. Otherwise it is stale when
                // the elapsed time is greater than expiry: loaded at 1000, now 5000 and expiry
                // 3000 gives 4000 > 3000, so the loader is destroyed and true is returned. Setting
                // loaded makes later calls stop at the first operand.
                it.loaded || run {
                    val expiry = SearchAdsCache.expiryMillis
                    val stale = System.currentTimeMillis() - it.loadedAtMillis > expiry
                    if (stale) {
                        (it.adLoader as NativeAdLoaderImpl).destroy()
                        it.loaded = true
                    }
                    stale
                }
            }
            13 -> (p1 as MutableMap<String, Any?>).let { it["result"] = "cancel" }
            14 -> (p1 as MutableMap<String, Any?>).let { it["result"] = "ok" }
            // A null list gives Loading(null), while any non-null list, even an empty one, is
            // wrapped in NetworkSuccess.
            15 -> (p1 as List<*>?)?.let {
                MutableLiveData(
                    NetworkSuccess(
                        it
                    )
                )
            } ?: MutableLiveData(Loading(null))
            // Compares enum constant names exactly, so a null reaction or an unknown name gives
            // null.
            16 -> (p1 as ArticleReaction?)?.let { reaction ->
                SponsoredPostReaction.Type.entries.find { it.name == reaction.reaction }
            }
            17 -> (p1 as Chip).let { it.closeIcon = null }
            // Lowercasing with Locale.ROOT keeps the result the same on every device locale:
            // "HELLO" becomes "hello" before capitalize runs.
            18 -> (p1 as String).lowercase(Locale.ROOT).capitalize()
            19 -> {
                p1 as Int
                Unit
            }
            // Kinds 20 to 23 and 28 all span maxLineSpan, so the item fills a whole row.
            20 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
            21 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
            22 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
            23 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
            // Returns the argument unchanged.
            24 -> (p1 as Int)
            25 -> {
                (p1 as SemanticsPropertyReceiver).isTraversalGroup = true
                Unit
            }
            // Sets the index explicitly; within a traversal group, siblings are ordered by
            // ascending traversalIndex.
            26 -> {
                (p1 as SemanticsPropertyReceiver).traversalIndex = 0.0f
                Unit
            }
            27 -> (p1 as MutableMap<String, Any?>).let { it["screen_name"] = "search" }
            28 -> GridItemSpan((p1 as LazyGridItemSpanScope).maxLineSpan)
            else -> (p1 as AppOpenAdError).let { Timber.w("onCreate: app open ad failed to load: $it") }
        }
    }
}
