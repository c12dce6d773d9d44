/*
 * Exposes trending news as LiveData whose builder block is a TrendingNewsLoader receiving this
 * view model.
 */
package com.ralvolia.news.core.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.ralvolia.api.news.RealtimeNewsApis
import common.TrendingNewsLoader

class TrendingNewsViewModel(
        val realtimeNewsApis: RealtimeNewsApis
) : ViewModel() {

    val trendingNews = liveData(block = TrendingNewsLoader(this))

}
