package com.ralvolia.welcome

import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.feature.weather.action.MultiCaseInvoker
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Logs each selected welcome page, skipping the first emission while [skipFirst] is set.
 */
class PageSelectionCollector(val skipFirst: Ref.BooleanRef) : FlowCollector<OnboardingScreenData> {
    override suspend fun emit(value: OnboardingScreenData) {
        // Prevent logging when directing to the initial page.
        if (skipFirst.element) {
            skipFirst.element = false
        } else {
            AnalyticsManager2.logEvent("welcome_page_selected") { MultiCaseInvoker(value, 13)(this) }
        }
    }
}
