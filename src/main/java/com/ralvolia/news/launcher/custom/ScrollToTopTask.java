/*
 * Runnable whose type, set at construction, picks one of two actions on a custom content view.
 * Type 0 scrolls its recycler view back to the first position, and any other type calls
 * releaseContent.
 */
package com.ralvolia.news.launcher.custom;

import ui.binding.CustomContentViews;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollToTopTask implements Runnable {
    public final int type;
    public final CustomContentViewImpl contentView;

    public ScrollToTopTask(CustomContentViewImpl customContentViewImpl, int i) {
        this.type = i;
        this.contentView = customContentViewImpl;
    }

    @Override
    public final void run() {
        int i = this.type;
        CustomContentViewImpl customContentViewImpl = this.contentView;
        switch (i) {
            case 0:
                CustomContentViews binding = customContentViewImpl.binding;
                // Both the binding and its recycler view may be null; in either case the run does
                // nothing instead of throwing.
                RecyclerView recyclerView = binding != null ? binding.ccvRecyclerView : null;
                if (recyclerView != null) {
                    recyclerView.scrollToPosition(0);
                    return;
                }
                return;
            default:
                int stable = CustomContentViewImpl.$stable;
                customContentViewImpl.releaseContent();
                return;
        }
    }
}
