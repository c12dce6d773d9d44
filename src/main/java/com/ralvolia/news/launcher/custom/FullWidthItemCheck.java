/*
 * Decoration rule for the custom content list that decides, by mode, which adapter positions the
 * ConditionalDecoration base applies to. Mode 0 selects top cards and every other mode selects
 * bottom cards. Weather, clock and native ad items match in every mode.
 */
package com.ralvolia.news.launcher.custom;

import feature.items.AdapterItem;
import app.decor.ConditionalDecoration;
import app.ui.list.NativeAdItem;

import launcher.feed.cards.BottomCardItem;
import launcher.feed.cards.ClockCardItem;
import launcher.feed.cards.CurrentWeatherItem;
import launcher.feed.cards.TopCardItem;

public final class FullWidthItemCheck extends ConditionalDecoration {
    public final int mode;
    public final CustomContentViewImpl this$0;

    public FullWidthItemCheck(CustomContentViewImpl customContentViewImpl, int i, int i2) {
        // The value i goes to the base's first argument and 0 to its second, swapped only for mode
        // 1. Example: i = 16 gives (16, 0) in mode 0 and (0, 16) in mode 1.
        super(i2 == 1 ? 0 : i, i2 == 1 ? i : 0);
        this.mode = i2;
        this.this$0 = customContentViewImpl;
    }

    @Override
    public final boolean appliesTo(int i) {
        int i2 = this.mode;
        CustomContentViewImpl customContentViewImpl = this.this$0;
        switch (i2) {
            case 0: {
                AdapterItem item = customContentViewImpl.adapter.getItem(i);
                return (item instanceof TopCardItem) || (item instanceof CurrentWeatherItem) || (item instanceof ClockCardItem) || (item instanceof NativeAdItem);
            }
            default: {
                AdapterItem item = customContentViewImpl.adapter.getItem(i);
                return (item instanceof BottomCardItem) || (item instanceof CurrentWeatherItem) || (item instanceof ClockCardItem) || (item instanceof NativeAdItem);
            }
        }
    }
}
