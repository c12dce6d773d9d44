package com.ralvolia.news.core.appwidget

import app.adapters.AlertDialogBuilder
import app.article.model.Category

/**
 * Single-choice category picker shown from the widget configure screen.
 *
 * Fills an [AlertDialogBuilder] with the capitalized names of the [Category]s,
 * pre-checks the current selection, and delegates click handling to
 * [CategoryClickListener], which stores the chosen category for the widget.
 */
internal class CategoryPickerDialog(
    private val categories: List<Category>,
    private val checkedIndex: Int,
    private val activity: NewsClockAppwidgetActivity,
    private val appWidgetId: Int,
) : (AlertDialogBuilder) -> Unit {
    override fun invoke(alert: AlertDialogBuilder) {
        // The listener gets the same categories list as the labels, so a clicked index maps to the
        // shown name.
        alert.setSingleChoiceItems(
            categories.map { it.getCapitalizedName() }.toTypedArray(),
            checkedIndex,
            CategoryClickListener(activity, appWidgetId, categories),
        )
        // Any dismissal, including the one after a pick, finishes the configure activity.
        alert.setOnDismissListener { activity.finish() }
        com.bumptech.glide.c_2.Q(alert) { activity.finish() }
    }
}
