package com.ralvolia.feature.search2_alt.ui.main

import android.content.Context
import app.ui.list.SponsoredPostItem
import com.bumptech.glide.getSectionTitle
import com.ralvolia.api.news.model.NewsArticle
import com.ralvolia.core.network.Loading
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.core.search.data.model.SponsoredPost
import feature.items.AdapterItem
import search.items.LoadingItem
import search.items.NewsArticleItem
import app.news.NewsSectionAdapter
import search.items.NewsSectionChipItem

/**
 * The rows of a news section: its topics go to [topics] as chips, the selected one marked; the
 * rows are the selected topic's articles and sponsored posts, a loading row while they load, and
 * none when they failed.
 */
internal fun NewsSectionUiState.rows(context: Context, topics: NewsSectionAdapter): List<AdapterItem> {
    topics.selectedPosition = this.topics.indexOf(selectedTopic)
    topics.submitList(this.topics.map { NewsSectionChipItem(getSectionTitle(context, it.id), it) })
    return when (val result = state) {
        is Loading -> listOf(LoadingItem())
        is NetworkSuccess -> (result.data as List<*>).mapNotNull {
            when (it) {
                is NewsArticle -> NewsArticleItem(it, true)
                is SponsoredPost -> SponsoredPostItem(it, false)
                else -> null
            }
        }
        else -> emptyList()
    }
}
