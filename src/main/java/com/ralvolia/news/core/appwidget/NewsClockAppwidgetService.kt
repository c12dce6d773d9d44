package com.ralvolia.news.core.appwidget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.RemoteViewsService

/**
 * Supplies the news list rows of a news clock widget; the widget id comes from the adapter
 * intent the provider sets on the list.
 */
class NewsClockAppwidgetService : RemoteViewsService() {

    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory =
        NewsClockAppwidgetFactory(
            applicationContext,
            intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID),
        )
}
