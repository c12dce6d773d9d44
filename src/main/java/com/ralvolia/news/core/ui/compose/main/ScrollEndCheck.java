package com.ralvolia.news.core.ui.compose.main;

import androidx.compose.foundation.gestures.o0_2;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/**
 * Category 0 treats $scrollState as a pager state and $bufferItems as a page number; any other
 * value treats them as a list state and an item count.
 */
public final class ScrollEndCheck implements Function0 {
    public final int $category;
    public final o0_2 $scrollState;
    public final int $bufferItems;

    public ScrollEndCheck(o0_2 scrollState, int bufferItems, int category) {
        this.$category = category;
        this.$scrollState = scrollState;
        this.$bufferItems = bufferItems;
    }

    @Override
    public final Object invoke() {
        switch(this.$category) {
            case 0: {
                // Whether the pager currently shows the given page
                androidx.compose.foundation.pager.v_2 pagerState = (androidx.compose.foundation.pager.v_2) this.$scrollState;
                int page = this.$bufferItems;
                return Boolean.valueOf(pagerState.j() == page);
            }
            default: {
                // Whether the last visible item is within the given number of items from the end
                androidx.compose.foundation.lazy.s_2 listState = (androidx.compose.foundation.lazy.s_2) this.$scrollState;
                androidx.compose.foundation.lazy.h_2 lastVisible = (androidx.compose.foundation.lazy.h_2) CollectionsKt.lastOrNull(listState.h().k);
                // With no visible items, lastIndex falls back to 0.
                int lastIndex = lastVisible != null ? ((androidx.compose.foundation.lazy.l_2) lastVisible).a : 0;
                int totalCount = listState.h().n;
                // An empty list never counts as near the end. With 20 items and a buffer of 3,
                // this becomes true once the last visible index reaches 17.
                return Boolean.valueOf(totalCount > 0 && lastIndex >= totalCount - this.$bufferItems);
            }
        }
    }
}
