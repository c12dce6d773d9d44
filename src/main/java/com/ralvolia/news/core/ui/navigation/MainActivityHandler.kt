/*
 * Runs one of five callbacks for the news main activity, chosen by the integer kind fixed at
 * construction. The five are: run a result callback in the activity's lifecycle scope, decide
 * whether to show or preload an app-open ad, store the nav controller on the activity, start an
 * activity, or fill an argument map from an article source. Each branch casts target and the
 * argument to the types it expects, so a handler must be built with the kind that matches what its
 * caller passes.
 */
package com.ralvolia.news.core.ui.navigation

import android.content.Context
import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavHostController
import app.article.model.ArticleSource
import com.ralvolia.core.ads.appopen.AppOpenAdController
import app.extensions.toSnakeCase
import kotlinx.coroutines.launch
import app.resources.StringIds

/**
 * Callbacks that NewsMainActivity hands to the news shell, selected by [kind].
 */
class MainActivityHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any {

    /**
     * Kind 1 returns whether an ad was shown and every other kind returns Unit. A target or
     * argument of the wrong type fails with a ClassCastException.
     */
    override fun invoke(p1: Any?): Any =
        when (kind) {
            0 -> {
                val activity = target as NewsMainActivity
                val onResult = p1 as (Boolean) -> Unit
                activity.lifecycleScope.launch {
                    onResult(true)
                }
                Unit
            }
            1 -> {
                val activity = target as NewsMainActivity
                val continuation = p1 as () -> Unit
                // The controller is created once and stored in its shared instance, so later
                // events reuse the same ad state.
                val adManager = AppOpenAdController.instance ?: AppOpenAdController().also { AppOpenAdController.instance = it }
                activity.initialCapacity = activity.initialCapacity.let { count ->
                    val newCount = count + 1
                    newCount
                }
                when {
                    // The count works like this: counting from 0, events 1 to 3 return false,
                    // event 4 preloads if no ad is ready, and event 5 shows one if ready and
                    // resets the count to 0. At 20, a multiple of both 4 and 5, showing wins when
                    // an ad is ready; otherwise the second branch loads one.
                    activity.initialCapacity % 5 == 0 && adManager.isAdReady -> {
                        adManager.showAd(activity, ActionRunner(1, adManager, continuation))
                        activity.initialCapacity = 0
                        true
                    }
                    activity.initialCapacity % 4 == 0 && !adManager.isAdReady -> {
                        // Load early in the background for next event.
                        adManager.loadAd(
                            activity.application,
                            activity.getString(StringIds.admob_app_open),
                            "NewsMainActivity".removePrefix("Eet").removeSuffix("Activity").removeSuffix("Fragment")
                                .removeSuffix("Screen")
                                .toSnakeCase(),
                            null,
                            null,
                        )
                        false
                    }
                    else -> false
                }
            }
            2 -> {
                val activity = target as NewsMainActivity
                val navController = p1 as NavHostController
                activity.navController = navController
                Unit
            }
            3 -> {
                val context: Context = target as NewsMainActivity
                val intent = p1 as Intent
                context.startActivity(intent)
                Unit
            }
            else -> {
                val source = target as ArticleSource
                val args = p1 as MutableMap<String, Any?>
                args["key"] = "news_source"
                args["source_id"] = source.id
                args["source"] = source.name
                Unit
            }
        }
}
