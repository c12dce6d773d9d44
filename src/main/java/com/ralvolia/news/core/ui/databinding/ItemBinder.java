/*
 * Binds one BindableItem's data into a view at the given adapter position.
 */
package com.ralvolia.news.core.ui.databinding;

import android.view.View;

import recycler.ArticleHandlerHolder;

public interface ItemBinder extends ArticleHandlerHolder {
    void bind(View view, BindableItem item, int position);
}
