/*
 * Search results follow query: each new query value goes through a SpocoSearchSwitchFunction built
 * from the API, and results relays only the LiveData returned for the latest value.
 */
package com.ralvolia.feature.search2.ui.posts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import spocosearch.SpocoSearchSwitchFunction

import searchapi.SearchSpocoApi

class SponsoredPostsViewModel(searchSpocoApi: SearchSpocoApi) : ViewModel() {

    val query = MutableLiveData<String>()
    val results: LiveData<*> =
        Transformations.switchMap(query, SpocoSearchSwitchFunction(searchSpocoApi, 1))
}
