package app.listeners

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import androidx.core.content.res.ResourcesCompat
import app.closures.SearchResultsFragment
import app.resources.MenuItemIds
import app.ui.scrollhint.NewsTopicsFragment
import app.ui.scrollhint.ScrollHintFragment
import com.ralvolia.news.core.appwidget.NewsClockAppwidgetActivity
import com.ralvolia.news.core.appwidget.NewsClockAppwidgetProvider
import app.closures.NewsTopicsFragment as ClosuresNewsTopicsFragment

/** Runnable with a captured value and position; [kind] selects the behavior. */
class SwitchRunnable(
    val target: Any,
    val position: Int,
    val kind: Int,
) : Runnable {
    /**
     * The meaning of position depends on kind. For kinds 0 to 5 it is an adapter position, for
     * kind 6 a font failure reason code, and for kind 12 an app widget id or 0. The kinds not
     * listed were runnables of library classes (launcher3, Braze, Material, Cronet) merged in here
     * by the shrinker; those libraries keep their own, so nothing in the app creates them.
     */
    override fun run() {
        when (kind) {
            0 -> (target as SearchResultsPresenter).adapter.notifyItemChanged(position)
            2 -> (target as NewsTopicsFragment).topicsAdapter.notifyItemChanged(position)
            3 -> (target as ScrollHintFragment).adapter.notifyItemChanged(position)
            4 -> (target as ClosuresNewsTopicsFragment).headlinesAdapter.notifyItemChanged(position)
            5 -> (target as SearchResultsFragment).adapter.notifyItemChanged(position)
            6 -> (target as ResourcesCompat.FontCallback).onFontRetrievalFailed(position)
            12 -> {
                val activity = target as NewsClockAppwidgetActivity
                val listId = MenuItemIds.appwidget_list
                // 0 is AppWidgetManager.INVALID_APPWIDGET_ID, so here it means "refresh every
                // placed instance of this provider" instead of a single widget.
                if (position != 0) {
                    AppWidgetManager.getInstance(activity).notifyAppWidgetViewDataChanged(position, listId)
                } else {
                    val appWidgetIds = AppWidgetManager.getInstance(activity)
                        .getAppWidgetIds(ComponentName(activity, NewsClockAppwidgetProvider::class.java))
                    // With no widgets placed the id array is empty, and no refresh is requested.
                    if (appWidgetIds.isNotEmpty()) {
                        AppWidgetManager.getInstance(activity)
                            .notifyAppWidgetViewDataChanged(appWidgetIds, listId)
                    }
                }
            }
        }
    }
}
