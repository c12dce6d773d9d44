/*
 * Builds the click action for one nav bar slot, where item 0, item 1 and any other value report
 * search, news and more.
 */
package com.ralvolia.feature.search3.ui.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Reports a tap on a nav bar item unless that item is already selected. */
public final class NavBarItemClick implements Function0 {
    public final int item;
    public final int selectedIndex;
    public final Function2 onItemClick;

    public NavBarItemClick(int selectedIndex, Function2 onItemClick, int item) {
        this.item = item;
        this.selectedIndex = selectedIndex;
        this.onItemClick = onItemClick;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The callback is skipped when item equals selectedIndex; for example, with selectedIndex
        // 1, item 0 reports (0, "nav_bar_search") and item 1 reports nothing.
        int selected = this.selectedIndex;
        switch (this.item) {
            case 0:
                if (selected != 0) {
                    this.onItemClick.invoke(0, "nav_bar_search");
                }
                return Unit.INSTANCE;
            case 1:
                if (selected != 1) {
                    this.onItemClick.invoke(1, "nav_bar_news");
                }
                return Unit.INSTANCE;
            // Any item value other than 0 and 1 lands here and reports index 2, so item 5 with
            // selectedIndex 0 still sends (2, "nav_bar_more").
            default:
                if (selected != 2) {
                    this.onItemClick.invoke(2, "nav_bar_more");
                }
                return Unit.INSTANCE;
        }
    }
}
