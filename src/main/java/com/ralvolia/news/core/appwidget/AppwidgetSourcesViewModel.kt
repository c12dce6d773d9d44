/*
 * Supplies the widget configure screen with its category choices through a LiveData built on the
 * IO dispatcher. The emissions come from a two-argument getNewsCategories helper that receives
 * this view model and the widget id. The fixed category list lives in the companion object.
 */
package com.ralvolia.news.core.appwidget

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.article.model.Category
import io.fentevan.domain.usecase.EnrichedSourcesUseCase
import kotlinx.coroutines.Dispatchers

/**
 * The click listener reads context through the configure activity's viewModel to open the
 * PreferenceStore that holds the widget's category.
 */
class AppwidgetSourcesViewModel(
    val context: Application,
    internal val enrichedSources: EnrichedSourcesUseCase,
) :
    ViewModel() {
    /**
     * Emits Loading, then the categories with the index of the widget's saved category, or an
     * ErrorState.
     */
    fun getNewsCategories(appWidgetId: Int): LiveData<Any> =
        liveData(Dispatchers.IO) { getNewsCategories(this@AppwidgetSourcesViewModel, appWidgetId) }

    companion object {
        // 桌面Widget 配置页中可选的分类。
        val topStoriesCategory = Category("top-stories", "Top Stories", "")
        /**
         * CategoryClickListener looks the chosen entry up by the picker's index, so order matters.
         * If this list is passed to the picker, index 0 is topStoriesCategory and index 9 is tech.
         */
        val categories =
            listOf(
                topStoriesCategory,
                Category("automotive", "Automotive", "automotive"),
                Category("entertainment", "Entertainment", "entertainment"),
                Category("finance", "Finance", "finance"),
                Category("health", "Health", "health"),
                Category("lifestyle", "Lifestyle", "lifestyle"),
                Category("news", "News", "news"),
                Category("politics", "Politics", "politics"),
                Category("sports", "Sports", "sports"),
                Category("tech", "Tech", "tech"),
            )
    }
}
