/*
 * Gives each position in the custom content grid its span width: SingleSpanItem items take one
 * column, and every other item takes the whole row.
 */
package com.ralvolia.news.launcher.custom;

import androidx.recyclerview.widget.GridLayoutManager;

import feature.items.AdapterItem;
import app.adapter.items.SingleSpanItem;

public final class CustomSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GridLayoutManager $layoutManager;
    public final CustomContentViewImpl this$0;

    public CustomSpanSizeLookup(CustomContentViewImpl customContentViewImpl, GridLayoutManager gridLayoutManager) {
        this.this$0 = customContentViewImpl;
        this.$layoutManager = gridLayoutManager;
    }

    @Override
    public final int getSpanSize(int i) {
        AdapterItem item = this.this$0.adapter.getItem(i);
        // Example: with a span count of 2, two single-span items sit side by side. Any other item,
        // including a null returned by the adapter, fills both spans.
        return ((item instanceof SingleSpanItem ? (SingleSpanItem) item : null) != null) ? 1 : this.$layoutManager.getSpanCount();
    }
}
