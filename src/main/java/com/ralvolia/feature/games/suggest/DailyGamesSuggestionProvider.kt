/*
 * Offers games as search suggestions. For a non-empty query it scans DailyGame's sealed subclasses
 * that are objects and keeps those with a trigger containing the query, ignoring case. It caps the
 * count and wraps each match as a suggestion whose click starts GamesLauncherActivity with the
 * game's uri and a start-from tag. The lookup runs on the IO dispatcher.
 */
package com.ralvolia.feature.games.suggest

import android.content.Intent
import app.extensions.showToast
import app.extensions.startActivitySafely
import app.extensions.toSnakeCase
import app.res.AdStrings
import suggestion.SuggestionProvider
import com.ralvolia.core.ui.recyclerview.loop.helpers.addNewTaskClearTopFlags
import com.ralvolia.core.ui.recyclerview.loop.helpers.putStartFrom
import com.ralvolia.feature.games.GamesLauncherActivity
import com.ralvolia.feature.search.api.suggest.CustomSuggestItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class DailyGamesSuggestionProvider(
    override val limit: Int = Int.MAX_VALUE
) : SuggestionProvider {


    override suspend fun getSuggestions(
        query: String?,
        exclude: List<String>,
        limit: Int,
    ): List<CustomSuggestItem<DailyGame>> = withContext(Dispatchers.IO) {
        // A null or empty query returns no suggestions.
        if (query.isNullOrEmpty()) return@withContext emptyList()

        // Only object declarations count, since subclasses without an objectInstance are dropped;
        // the limit here is the method parameter, which shadows the constructor property. Example:
        // query "sudo" matches a trigger "Sudoku".
        DailyGame::class.sealedSubclasses
            .mapNotNull { it.objectInstance }
            .filter { game ->
                game.triggers.any { trigger ->
                    trigger.contains(query, ignoreCase = true)
                }
            }
            .take(limit)
            .map { game ->
                CustomSuggestItem(
                    text = game.text,
                    exclusions = game.triggers,
                    icon = game.icon,
                    tintAttr = 0,
                    item = game,
                ) { context ->
                    val intent = Intent(context, GamesLauncherActivity::class.java).apply {
                        putExtra("game_uri", game.uriString)
                    }
                    // The start-from tag comes from the clicking context's class name: the prefix
                    // is stripped, then each suffix once in the order shown, then toSnakeCase
                    // runs; "EetHomeFragmentActivity" becomes "HomeFragment" after the Activity
                    // step and "Home" after the Fragment step.
                    intent.putStartFrom(context.javaClass.simpleName
                            .removePrefix("Eet")
                            .removeSuffix("Activity")
                            .removeSuffix("Fragment")
                            .removeSuffix("Screen")
                            .toSnakeCase()
                    )
                    intent.addNewTaskClearTopFlags()

                    // A failed launch is logged and shown as a toast; the handler returns
                    // isSuccess, so the caller sees false when the activity could not start.
                    context.startActivitySafely(intent)
                        .onFailure { exception ->
                            Timber.e(exception, "onSuggestItemClicked: error starting games launcher activity")
                            context.showToast(AdStrings.toast_activity_not_found)
                        }
                        .isSuccess
                }
            }
    }
}
