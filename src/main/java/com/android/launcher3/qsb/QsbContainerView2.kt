/*
 * Hosts a search bar as a launcher widget. The outer FrameLayout reports fixed widget metadata:
 * icon, label, preview, layout, a span of the full grid width by one row, and no resizing. It also
 * throws away any padding it is given. The nested fragment inflates the bar and wires its buttons.
 * Each tap builds an intent and sends it through a pending intent aimed at
 * AbsSearchInfoAppWidgetReceiver, then plays a key-tap haptic. The companion looks for a search
 * widget provider under the name from getSearchPackageName, which returns null.
 */
package com.android.launcher3.qsb

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.android.launcher3.LauncherAppState
import com.android.launcher3.R
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.ui.recyclerview.loop.helpers.putStartFrom
import com.ralvolia.core.ui.recyclerview.loop.helpers.putStartFromTarget
import com.ralvolia.feature.search.appwidget.presentation.widgets.abssearchinfo.AbsSearchInfoAppWidgetReceiver
import com.ralvolia.launcher3.settings.SettingsPrefs
import units.dpToPx
import app.feature.AppFeatureResolver
import appwidget.TrampolineIntents
import timber.log.Timber
import app.extensions.showToast
import widget.WidgetContainer

class QsbContainerView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), WidgetContainer {

    /**
     * Fragment holding the bar's view; its tag picks where it appears, as checked in onResume.
     */
    class QsbFragment : Fragment() {
        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            // attachToRoot is false because the fragment returns the view and the fragment manager
            // attaches it.
            val view = inflater.inflate(R.layout.qsb_container2, container, false).apply {
                setOnClickListener { onSearchBarClick(it) }
                // The voice button is required, and !! throws if the layout lacks it, while the
                // app button below is optional.
                findViewById<View>(R.id.search_voice_btn)!!.setOnClickListener {
                    onVoiceSearchClick(it)
                }
                findViewById<View>(R.id.search_articles_btn)!!.also { articlesBtn ->
                    val headlinesFeatureIntent = AppFeatureResolver.findFeatureIntent(requireActivity(), "headlines")
                    // The articles button is shown only when a "headlines" feature intent is
                    // found; otherwise it is GONE, so it takes no space.
                    if (headlinesFeatureIntent != null) {
                        articlesBtn.setOnClickListener { onSearchIntentClick(headlinesFeatureIntent, it) }
                        articlesBtn.visibility = View.VISIBLE
                    } else {
                        articlesBtn.visibility = View.GONE
                    }
                }
                findViewById<ImageView?>(R.id.search_app_btn)?.also { appStartBtn ->
                    requireActivity().getDrawable(R.drawable.feature_search_aw_ic_app)?.let {
                        // InsetDrawable with a single value pads all four sides equally, by the
                        // pixel size of 16 dp. If the drawable fails to load, the button keeps its
                        // layout image.
                        appStartBtn.setImageDrawable(
                            InsetDrawable(
                                it,
                                it.run {
                                    dpToPx(16)
                                }
                            )
                        )
                    }
                    appStartBtn.setOnClickListener {
                        onAppButtonClick(appStartBtn)
                    }
                }
            }
            return view
        }

        private fun onSearchBarClick(view: View) {
            AnalyticsManager2.logClickEvent("search_bar") {
                put("screen_name", "launcher")
                put("position", "qsb_widget")
            }
            // request_focus asks the search screen to focus its input, which the voice path leaves
            // out.
            searchIntentTrampoline(requireActivity(), AppFeatureResolver.createSearchIntent(requireActivity()).apply {
                putStartFrom("launcher")
                putStartFromTarget("qsb_widget")
                putExtra("request_focus", true)
            }, view)
        }

        private fun onVoiceSearchClick(view: View) {
            AnalyticsManager2.logClickEvent("search_bar_voice") {
                put("screen_name", "launcher")
                put("position", "qsb_widget")
            }
            searchIntentTrampoline(requireActivity(), AppFeatureResolver.createVoiceSearchIntent(requireActivity()).apply {
                putStartFrom("launcher")
                // The target value separates voice launches from bar taps in the start-from
                // extras.
                putStartFromTarget("qsb_widget_voice")
            }, view)
        }

        /**
         * The headlines intent goes out as resolved, with no analytics and no start-from extras.
         */
        private fun onSearchIntentClick(intent: Intent, view: View) {
            searchIntentTrampoline(requireActivity(), intent, view)
        }

        private fun onAppButtonClick(view: View) {
            val context: Context = requireActivity()
            // Builds an implicit intent for action "<packageName>.intent.action.PRIMARY" limited
            // to this package, then makes it explicit. For package p the action is
            // "p.intent.action.PRIMARY". No match, or any exception during resolution, gives null.
            val primaryIntent: Intent? = Intent()
                .setAction(context.packageName + ".intent.action.PRIMARY")
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setPackage(context.packageName)
                .let {
                    runCatching {
                        context.packageManager.resolveActivity(it, 0)?.let { res: ResolveInfo? ->
                            val primaryIntentActivity: ActivityInfo = res?.activityInfo ?: return@runCatching null
                            // setClassName returns the same intent, so the let yields the now
                            // explicit intent.
                            it.setClassName(context.packageName, primaryIntentActivity.name)
                        }
                    }.getOrNull()
                }
            // Without a resolved activity, the error is logged and a toast replaces the launch.
            if (primaryIntent != null) {
                searchIntentTrampoline(requireActivity(), primaryIntent, view)
            } else {
                Timber.e("No primary intent found")
                requireActivity().showToast(R.string.toast_activity_not_found)
            }
        }

        override fun onResume() {
            super.onResume()
            val searchBarInline = SettingsPrefs.instance.get(requireActivity()).isSearchBarInline
            // Only the search bar matching the inline setting is shown
            view?.let {
                // With the inline setting on, "qsb_view" is hidden and "qsb_hotseat_view" shown;
                // with it off, the reverse. A null or other tag is hidden. Running in onResume
                // applies setting changes on return.
                it.visibility = when (tag) {
                    "qsb_view" -> if (searchBarInline) View.GONE else View.VISIBLE
                    "qsb_hotseat_view" -> if (!searchBarInline) View.GONE else View.VISIBLE
                    else -> View.GONE
                }
            }
        }

        /**
         * The intent is wrapped in a pending intent for the receiver with the given flags, which
         * default to 0, and sent at once. If send throws, the haptic is skipped.
         */
        private fun searchIntentTrampoline(context: Context, intent: Intent, view: View, flags: Int = 0) {
            TrampolineIntents.pendingIntentFor(
                context,
                flags,
                AbsSearchInfoAppWidgetReceiver::class.java,
                intent,
            ).send()
            view.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        }
    }

    override fun getIcon(): Int = R.mipmap.ic_launcher_feature_search

    override fun getLabel(): String = context.getString(R.string.feature_search_aw_name)

    override fun getPreviewImage(): Int = R.drawable.feature_search_aw_preview_small

    override fun getResizeMode(): Int = AppWidgetProviderInfo.RESIZE_NONE

    override fun getWidgetLayout(): Int = R.layout.feature_search_aw_default

    /**
     * The span equals the device profile's column count, and the minimum matches it, so with
     * RESIZE_NONE the widget always fills one full row.
     */
    override fun getSpanX(): Int = LauncherAppState.getIDP(context).numColumns

    override fun getMinSpanX(): Int = LauncherAppState.getIDP(context).numColumns

    override fun getSpanY(): Int = 1

    override fun getMinSpanY(): Int = 1

    /**
     * Every argument is ignored and padding is forced to zero, so the bar fills its cell.
     */
    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        super.setPadding(0, 0, 0, 0)
    }

    companion object {
        @JvmStatic
        fun getSearchComponentName(context: Context): ComponentName? {
            getSearchWidgetProviderInfo(context)?.let {
                return it.provider
            }

            getSearchPackageName(context)?.let {
                return ComponentName(it, it)
            }

            return null
        }

        fun getSearchPackageName(@Suppress("UNUSED_PARAMETER") context: Context): String? {
            return null
        }

        /**
         * Lists the providers for qsbName but keeps only those in the launcher's own package that
         * need no configuration. The first one flagged as a searchbox wins right away; otherwise
         * the first kept provider is returned.
         */
        fun getSearchWidgetProviderInfo(context: Context): AppWidgetProviderInfo? {
            // Find the search widget provider in the search package.
            val qsbName = getSearchPackageName(context) ?: return null
            val allWidgets = AppWidgetManager.getInstance(context)!!
                .getInstalledProvidersForPackage(qsbName, null)

            var searchWidgetProviderInfo: AppWidgetProviderInfo? = null
            for (info in allWidgets) {
                if (info.provider.packageName != context.packageName || info.configure != null) {
                    continue
                }

                // Bit test: the infix and binds tighter than !=, so a category of home screen plus
                // searchbox gives a nonzero result and matches.
                if (info.widgetCategory and AppWidgetProviderInfo.WIDGET_CATEGORY_SEARCHBOX != 0) {
                    // We found the widget.
                    return info
                } else if (searchWidgetProviderInfo == null) {
                    searchWidgetProviderInfo = info
                }
            }
            // There is no search widget; fall back to the first unconfigured widget from the package
            return searchWidgetProviderInfo
        }
    }
}
