/*
 * Search-info app widget built on AbsSearchInfoAppWidget that overrides only getCustomizationFlow,
 * returning the flow from searchInfoCustomizationFlow.
 */
package com.ralvolia.news.core.appwidget.searchinfo;

import com.ralvolia.feature.search.appwidget.presentation.widgets.abssearchinfo.AbsSearchInfoAppWidget;

import kotlinx.coroutines.flow.Flow;

public final class SearchInfoAppWidget extends AbsSearchInfoAppWidget {
    @Override
    public final Flow getCustomizationFlow() {
        return SearchInfoAppWidgetCustomizationFlowKt.searchInfoCustomizationFlow();
    }
}
