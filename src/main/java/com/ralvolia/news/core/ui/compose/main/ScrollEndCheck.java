/*
 * Answers a yes-or-no question about a scroll state each time it is invoked, choosing the question
 * by $category. Category 0 treats the state as a PagerState and $bufferItems as a page index; any
 * other category treats it as a LazyListState and $bufferItems as a distance from the end of the
 * list.
 */
package com.ralvolia.news.core.ui.compose.main;

import androidx.compose.foundation.gestures.ScrollableState;
import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class ScrollEndCheck implements Function0 {
    public final int $category;
    public final ScrollableState $scrollState;
    public final int $bufferItems;

    public ScrollEndCheck(ScrollableState scrollState, int bufferItems, int category) {
        this.$category = category;
        this.$scrollState = scrollState;
        this.$bufferItems = bufferItems;
    }

    @Override
    public final Object invoke() {
        switch(this.$category) {
            case 0: {
                // Whether the pager currently shows the given page
                PagerState pagerState = (PagerState) this.$scrollState;
                int page = this.$bufferItems;
                return Boolean.valueOf(pagerState.getCurrentPage() == page);
            }
            default: {
                // Whether the last visible item is within the given number of items from the end
                LazyListState listState = (LazyListState) this.$scrollState;
                LazyListItemInfo lastVisible = (LazyListItemInfo) CollectionsKt.lastOrNull(listState.getLayoutInfo().getVisibleItemsInfo());
                // With no visible items the index falls back to 0.
                int lastIndex = lastVisible != null ? lastVisible.getIndex() : 0;
                int totalCount = listState.getLayoutInfo().getTotalItemsCount();
                // For 20 items and a buffer of 3, this turns true once item 17 is the last visible
                // one; an empty list always gives false.
                return Boolean.valueOf(totalCount > 0 && lastIndex >= totalCount - this.$bufferItems);
            }
        }
    }
}
