package app.binding;

import android.view.View;

/**
 * A binding that handles clicks on its own views: ClickDispatcher kind 1 calls onItemClick with
 * the clicked view's callback index.
 */
public interface DataBindingTarget {
    void onItemClick(int index, View view);
}
