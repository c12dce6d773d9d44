/*
 * Handles a tap in the widget's category picker. It saves the choice first, then returns the
 * configure result, then redraws the widget. That order lets the forced update and the later
 * refresh read the new category.
 */
package com.ralvolia.news.core.appwidget

import app.flow.PreferenceStore
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.DialogInterface
import android.os.Handler
import app.article.model.Category

/**
 * Click listener for [CategoryPickerDialog]: stores the chosen category
 * for the widget, sets the configure result, runs
 * [NewsClockAppwidgetProvider.onUpdate] for the configured widget and
 * dismisses the dialog.
 */
internal class CategoryClickListener(
    private val activity: NewsClockAppwidgetActivity,
    private val appWidgetId: Int,
    private val categories: List<Category>,
) : DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface,
        which: Int,
    ) {
        val viewModel = activity.viewModel
        // An index outside the list throws an IndexOutOfBoundsException here.
        val category = categories[which]
        // The key must match the one NewsClockAppwidgetFactory's preference listener compares
        // against, or that listener will not reload the list.
        PreferenceStore(viewModel.context)
            .put("appwidget_${appWidgetId}_category_id", category.slug, true)
        val intent = activity.intent
        // The host reads EXTRA_APPWIDGET_ID from the RESULT_OK intent to tell which widget
        // finished configuring.
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        activity.setResult(Activity.RESULT_OK, intent)
        val manager = AppWidgetManager.getInstance(activity)
        // The host does not send an update after a configure activity, so onUpdate is called
        // directly for this one widget.
        NewsClockAppwidgetProvider()
            .onUpdate(
                activity,
                manager,
                intArrayOf(appWidgetId),
            )
        // Posts a second data refresh to the main thread 100 ms later, after onUpdate has run.
        Handler(activity.mainLooper).postDelayed({
            AppWidgetManager.getInstance(activity)
                .notifyAppWidgetViewDataChanged(appWidgetId, R.id.appwidget_list)
        }, 100)
        // Dismissing fires the dismiss listener set in CategoryPickerDialog, which finishes the
        // activity.
        dialog.dismiss()
    }
}
