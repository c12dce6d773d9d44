/*
 * Forwards the popup-shown event to the repository in viewModelScope, so the write is cancelled if
 * the ViewModel is cleared.
 */
package com.ralvolia.feature.search.appwidget.presentation.activities.widgetpopup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import domain.WidgetPopupRepository

import kotlinx.coroutines.launch

class WidgetPopupViewModel(
    private val widgetPopupRepository: WidgetPopupRepository,
) : ViewModel() {
    fun onWidgetPopupShown() {
        viewModelScope.launch {
            widgetPopupRepository.onWidgetPopupShown()
        }
    }
}
