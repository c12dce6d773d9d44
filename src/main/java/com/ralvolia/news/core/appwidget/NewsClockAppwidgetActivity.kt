/*
 * Configuration screen for a news clock widget. It reads the widget id from the launch intent and
 * leaves at once with a toast if the id is invalid. Otherwise it shows a centred white spinner and
 * observes the view model's news categories for that id. It hands each emitted result to
 * MultiCaseCallback together with the spinner.
 */
package com.ralvolia.news.core.appwidget

import android.appwidget.AppWidgetManager
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.adapters.BaseActivity2
import app.extensions.showToast
import app.resources.StringIds
import app.review.MultiCaseCallback
import kotlin.jvm.internal.Ref
import timber.log.Timber
import ui.toprated.LazyProvider

class NewsClockAppwidgetActivity : BaseActivity2() {
    /**
     * No synchronization is used. The first read happens in onCreate.
     */
    internal val viewModel: AppwidgetSourcesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        LazyProvider(this, 10).invoke() as AppwidgetSourcesViewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra yields the default 0, which equals
        // AppWidgetManager.INVALID_APPWIDGET_ID, so it also takes the error path.
        val appWidgetId =
            intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0).let { widgetId ->
                if (widgetId == AppWidgetManager.INVALID_APPWIDGET_ID) null else widgetId
            }
        if (appWidgetId == null) {
            Timber.e("Activity.onCreate: invalid app widget id")
            showToast(StringIds.toast_an_error_occurred)
            finish()
            return
        }
        var loadingView: ProgressBar? = null
        val rootView =
            FrameLayout(this).apply {
                val progressBar = ProgressBar(this@NewsClockAppwidgetActivity)
                // -1 is the colour int 0xFFFFFFFF, opaque white.
                progressBar.indeterminateTintList = ColorStateList.valueOf(-1)
                progressBar.isIndeterminate = true
                loadingView = progressBar
                // -2 is WRAP_CONTENT for both width and height.
                addView(progressBar, FrameLayout.LayoutParams(-2, -2).apply {
                    gravity = Gravity.CENTER
                })
            }
        setContentView(rootView)
        // The view model is first created here, and observation is bound to this activity as
        // lifecycle owner.
        viewModel.getNewsCategories(appWidgetId).observe(this) { categories ->
            showNewsCategories(loadingView, appWidgetId, categories)
        }
    }

    /**
     * On success removes the spinner and shows the category picker; on error shows a toast and
     * finishes. Loading states change nothing.
     */
    private fun showNewsCategories(loadingView: ProgressBar?, appWidgetId: Int, result: Any?) {
        // The spinner travels in a Ref.ObjectRef holder, which is the form MultiCaseCallback
        // takes.
        val progressBar = Ref.ObjectRef<ProgressBar?>().apply { element = loadingView }
        MultiCaseCallback(progressBar, this, appWidgetId, 4).invoke(result)
    }
}
