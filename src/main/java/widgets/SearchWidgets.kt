package widgets

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import com.ralvolia.news.core.appwidget.searchinfo.SearchInfoAppWidgetReceiver

/** Whether at least one search info widget of this app is placed on a home screen. */
fun isSearchWidgetAdded(context: Context): Boolean =
    AppWidgetManager.getInstance(context)
        .getAppWidgetIds(ComponentName(context, SearchInfoAppWidgetReceiver::class.java))
        .isNotEmpty()
