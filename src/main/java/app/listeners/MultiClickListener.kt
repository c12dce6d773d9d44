/*
 * Handles a view click by choosing a behavior from an integer kind and casting its two captured
 * values to the types that branch expects. In the search branches, a tap first clears any typed
 * text, and only a tap on an empty field collapses the bar, swaps the fragment and hides the
 * keyboard. Other branches open the headlines feature with a category, deliver an action sheet
 * choice, or start binding a widget. Kinds without a branch do nothing.
 */
package app.listeners

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProviderInfo
import android.content.Intent
import android.view.View
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.core.view.WindowInsetsCompat
import actionsheet.ActionItem
import actionsheet.ActionSheetFragment
import app.closures.NewsTopicsFragment as ClosuresNewsTopicsFragment
import app.ui.scrollhint.NewsTopicsFragment
import app.feature.AppFeatureResolver
import ui.widget.WidgetHostFragment
import app.ui.binding.SearchActionCardsBinding
import app.ui.binding.SearchScreenBaseBinding
import com.amplitude.android.utilities.f_2
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.ui.recyclerview.loop.helpers.putStartFrom
import com.ralvolia.feature.search2.ui.main.ClickEventHandler
import com.ralvolia.feature.search2.ui.main.NewsCategoryData
import com.ralvolia.feature.search2.ui.main.SearchData
import com.ralvolia.feature.search2_alt.ui.main.SearchActivity as SearchActivityAlt
import com.ralvolia.feature.search2_alt_b.ui.main.SearchActivity as SearchActivityAltB

/** Click listener with two captured values; [kind] selects the behavior. */
class MultiClickListener(
    val kind: Int,
    val target: Any,
    val arg: Any,
) : View.OnClickListener {
    /**
     * Here b is the target and c is the argument. As in the single-value listener, each kind casts
     * both values and a mismatch throws on click. The missing kinds were click handlers of library
     * classes (launcher3, Braze, Material, FastAdapter, AboutLibraries, ad SDKs) merged in here by
     * the shrinker; those libraries keep their own handlers, so nothing in the app creates them.
     */
    override fun onClick(view: View) {
        val c = arg
        val b = target
        when (kind) {
            0 -> {

                    val p = b as SearchResultsPresenter
                    val data = c as SearchData
                    val activity = p.activity
                    // The cast throws ClassCastException if the SearchData is not a
                    // NewsCategoryData, even though the first cast succeeded.
                    val category = (data as NewsCategoryData).category
                    AnalyticsManager2.registry.logEvent("news_category", ClickEventHandler(category, 5))
                    // If the resolver finds no headlines feature, the safe calls leave intent
                    // null, and the start-from extra is skipped as well.
                    val intent = AppFeatureResolver.findFeatureIntent(activity, "headlines")?.putExtra("category_id", category.id)
                        ?.also { it.putStartFrom(f_2.E(activity)) }
                    // listOfNotNull drops a null intent, so no null entry reaches startActivities.
                    activity.startActivities(listOfNotNull<Intent>(intent).toTypedArray())

            }
            2 -> {

                val cards = b as SearchActionCardsBinding
                val activity = c as SearchActivityAltB
                val input = cards.searchInput
                // Clearing and collapsing never happen on the same tap, so a filled field needs
                // two taps to close the bar.
                if (input.text.isNotEmpty()) input.text.clear()
                else if (activity.getCurrentFragment() !is ClosuresNewsTopicsFragment) {
                    // Skipped while the topics fragment is current, so a tap on an empty field
                    // there changes nothing.
                    activity.collapseSearchBar(cards)
                    activity.showResultsFragment()
                    // Runs after the fragment switch, so the keyboard closes once the results are
                    // shown.
                    WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                        .hide(WindowInsetsCompat.Type.ime())
                }

            }
            12 -> {

                val screen = b as SearchScreenBaseBinding
                val activity = c as SearchActivityAlt
                val input = screen.searchInput
                // Unlike kind 2, this reads the fragment straight from the container view instead
                // of asking the activity.
                if (input.text.isNotEmpty()) input.text.clear()
                else if (screen.fragmentContainer.getFragment<Fragment>() !is NewsTopicsFragment) {
                    activity.collapseSearchBar(screen)
                    activity.showHomeFragment()
                    WindowCompat.getInsetsController(activity.window, activity.window.decorView)
                        .hide(WindowInsetsCompat.Type.ime())
                }

            }
            16 -> {

                val sheet = b as ActionSheetFragment
                sheet.onSelected(c as ActionItem)
                // Replacing the callback with a no-op after one delivery means a second tap before
                // dismissal cannot deliver the choice again.
                sheet.onSelected = {}
                sheet.dismiss()

            }
            18 -> {

                val host = b as WidgetHostFragment<*, *>
                val providerInfo = c as AppWidgetProviderInfo
                // The host allocates a fresh id on each click, and the bind request below carries
                // that id.
                val id = host.widgetHost.allocateAppWidgetId()
                // ACTION_APPWIDGET_BIND asks the system to let this app bind the chosen provider
                // to the allocated id, and configLauncher receives the outcome.
                host.configLauncher.launch(
                    Intent(AppWidgetManager.ACTION_APPWIDGET_BIND)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                        .putExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER, providerInfo.provider),
                )

            }
        }
    }
}
