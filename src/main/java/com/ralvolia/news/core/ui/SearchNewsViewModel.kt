/*
 * Keeps the current search query as LiveData and maps it with switchMap to a results stream, so
 * each new query replaces the previous source; searchSource is a fixed SearchSource(-1, "Search
 * News").
 */
package com.ralvolia.news.core.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.ralvolia.api.news.RealtimeNewsApis
import news.ArticleObserver
import sources.SearchSource

class SearchNewsViewModel(val realtimeNewsApis: RealtimeNewsApis) : ViewModel() {

    val searchSource: SearchSource = SearchSource(-1, "Search News")

    val query = MutableLiveData<String>()
    val results = query.switchMap(ArticleObserver(this, 4))
}
