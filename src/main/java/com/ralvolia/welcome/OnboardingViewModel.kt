/*
 * Holds the onboarding pager state as flows: the screen list, pending continue and back requests,
 * and the current index. pageChanges re-emits whenever the index or the list changes.
 */
package com.ralvolia.welcome

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import app.search.ui.Screen

class OnboardingViewModel : ViewModel() {

    val mutablePages = MutableStateFlow(emptyList<Screen>())

    val pages: StateFlow<List<Screen>> = mutablePages.asStateFlow()

    val requestedPage = MutableStateFlow<Int?>(null)

    val nextPage: StateFlow<Int?> = requestedPage.asStateFlow()

    val createState3 = MutableStateFlow<Int?>(null)

    val backPageFlow: StateFlow<Int?> = createState3.asStateFlow()

    val currentPage = MutableStateFlow(0)

    val pageChanges: Flow<OnboardingScreenData> = currentPage.combine(pages) { page, pages ->
        val screen = pages.getOrNull(page)
        val screenId = screen?.id ?: ""
        OnboardingScreenData(screenId, page)
    }

    fun setCurrentPage(page: Int) {
        currentPage.update { page }
    }
}
