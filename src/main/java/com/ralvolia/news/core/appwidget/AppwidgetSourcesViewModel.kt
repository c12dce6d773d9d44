package com.ralvolia.news.core.appwidget

import android.app.Application
import androidx.lifecycle.ViewModel
import app.article.model.Category
import io.fentevan.domain.usecase.EnrichedSourcesUseCase

/**
 * context is the application the category click listener passes on when storing a widget's
 * category.
 */
class AppwidgetSourcesViewModel(
    val context: Application,
    private val enrichedSources: EnrichedSourcesUseCase,
) :
    ViewModel() {
    companion object {
        // 桌面Widget 配置页中可选的分类。
        val topStoriesCategory = Category("top-stories", "Top Stories", "")
        /**
         * Fixed list, with topStoriesCategory first and also reachable on its own.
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
