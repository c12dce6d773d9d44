/*
 * Runs one of seven actions picked by the integer kind fixed at construction, applying it to an
 * untyped argument and the held context. Kinds 0 to 2 launch screens (a custom tab for a URL, a
 * search screen for a query, a feature screen for a feature info) and return Unit. Kind 3
 * configures Amplitude analytics, 4 binds the context into a Koin module, 5 wraps a resource id,
 * and any other kind resolves a string. Each branch casts the argument with as, so a wrong type or
 * null for that kind throws ClassCastException.
 */
package com.ralvolia.core.ui.components

import android.app.Application
import android.content.Context
import android.net.Uri
import app.service.CustomTabsBuilder
import com.amplitude.android.Configuration as i_2
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.ui.recyclerview.loop.helpers.addNewTaskClearTopFlags
import com.ralvolia.core.ui.recyclerview.loop.helpers.putStartFrom
import com.ralvolia.core.ui.recyclerview.loop.helpers.putStartFromTarget
import com.ralvolia.feature.search.appwidget.presentation.widgets.abssearchinfo.AbsSearchInfoAppWidget
import com.ralvolia.service.amplitude.analytics.AmplitudeAnalyticsService
import app.extensions.showToast
import app.extensions.startActivitySafely
import app.feature.AppFeatureInfo
import app.feature.AppFeatureResolver
import org.koin.core.module.Module
import org.koin.dsl.bind
import app.res.Strings
import resources.AdStrings
import app.resref.ResourceRef
import timber.log.Timber

// Runs one of several context-bound actions, selected by kind.
class ContextActionHandler(
    val context: Context,
    val kind: Int,
) : (Any?) -> Any? {
    override operator fun invoke(argument: Any?): Any? {
        return when (kind) {
            0 -> {
                // The cast sits outside runCatching, so a non-String argument throws to the caller
                // instead of showing the toast.
                val url = argument as String
                // Any failure while building or launching the tab, such as no activity able to
                // handle the intent, is caught and reported only as a toast.
                runCatching {
                    val intent = CustomTabsBuilder().apply {
                        addDefaultShareMenuItem()
                        setBookmarksButtonEnabled(false)
                        setDownloadButtonEnabled(false)
                        instantAppsEnabled = false
                        shareIdentityEnabled = false
                        setShowTitle(true)
                    }
                        .build()
                        .intent
                        .setData(Uri.parse(url))

                    context.startActivity(intent)
                }.onFailure {
                    context.showToast(Strings.toast_activity_not_found)
                }
                Unit
            }

            1 -> {
                val query = argument as String
                val params = mapOf(
                    "action" to "trending",
                    "size" to "large",
                    "q" to query
                )

                // The click is logged before the launch is tried, so it is recorded even when the
                // launch fails, and the same params are passed to the error logger.
                AnalyticsManager2.logEvent("appwidget_clicked", params)
                runCatching {
                    val intent = AppFeatureResolver.createSearchIntent(
                        context = context,
                        searchQuery = query,
                    ).apply {
                        putStartFrom("search_info_widget")
                        putStartFromTarget("trending_search")
                        // Adds new-task and clear-top flags to the intent before it is started
                        // from this context.
                        addNewTaskClearTopFlags()
                    }
                    context.startActivity(intent)
                }.onFailure { error ->
                    AbsSearchInfoAppWidget.logClickError(error, params)
                    context.showToast(AdStrings.toast_an_error_occurred)
                }
                Unit
            }

            2 -> {
                val info = argument as AppFeatureInfo
                // When findFeatureIntent returns null, nothing is launched and nothing is
                // reported; launch failures are only logged and never shown to the user.
                AppFeatureResolver
                    .findFeatureIntent(context, info.id)
                    ?.apply { addNewTaskClearTopFlags() }
                    ?.let { intent ->
                        context.startActivitySafely(intent).onFailure { error ->
                            Timber.e(error, "Failed to start activity, ${error.message}")
                        }
                    }
                Unit
            }

            3 -> {
                // This branch returns whatever configureAmplitude returns, unlike kinds 0 to 2,
                // which always yield Unit.
                val configuration = argument as i_2
                AmplitudeAnalyticsService.configureAmplitude(context, configuration)
            }

            4 -> {
                val module = argument as Module
                // An application context is also bound as a plain Context.
                if (context is Application) {
                    module.single<Application> { context as Application } bind Context::class
                } else {
                    // Any other context is registered only as Context, so no Application
                    // definition exists in the module.
                    module.single<Context> { context }
                }
                Unit
            }

            5 -> {
                val resId = argument as Int
                ResourceRef(context.resources, resId)
            }

            else -> {
                // Every kind outside 0 to 5, negatives included, lands here and needs an Int
                // string resource id.
                context.getString(argument as Int)
            }
        }
    }

    /**
     * Always builds a kind 1 trending-search handler; the widget argument plays no part in it.
     */
    @Suppress("UNUSED_PARAMETER")
    internal constructor(widget: AbsSearchInfoAppWidget, context: Context) : this(context, 1)
}
