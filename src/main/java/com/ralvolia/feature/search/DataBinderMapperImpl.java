/*
 * Maps one data-binding layout to its generated binding, and that layout's tag to its layout id;
 * every other layout id, tag or request gets null or 0.
 */
package com.ralvolia.feature.search;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import databinding.FeatureSearchActivityWebArticlesListBinding;

/**
 * The old search's data-binding layouts (the app's merged mapper loads it by name): the
 * sponsored-articles list.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Any other layout id gets null, as does the multi-view overload below for every id.
        if (layoutId == R.layout.feature_search_activity_web_articles_list) {
            return new FeatureSearchActivityWebArticlesListBinding(view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The tag must match exactly, including the layout/ prefix and the _0 suffix; any other
        // tag yields 0.
        return "layout/feature_search_activity_web_articles_list_0".equals(tag)
                ? R.layout.feature_search_activity_web_articles_list : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
