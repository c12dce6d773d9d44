package preferences

import android.content.Context
import app.flow.PreferenceStore

object TextBindingAdapters {

    /**
     * The category slug the news clock widget's configure screen stored for [appWidgetId]
     * ("appwidget_<id>_category_id"), or [default] when none is stored.
     */
    @JvmStatic
    fun getSelectedCategorySlug(context: Context, appWidgetId: Int, default: String?): String? =
        PreferenceStore(context)["appwidget_${appWidgetId}_category_id", default]
}
