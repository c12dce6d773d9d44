package com.ralvolia.feature.search2_alt.ui.main

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/**
 * State of the search screen: the page shown, null until a page is chosen.
 */
class SearchAltViewModel : ViewModel() {
    val page = mutableStateOf<SearchPage?>(null)
}
