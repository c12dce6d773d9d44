/*
 * Maps layout ids to generated view bindings for this module and lists the binding mappers of its
 * dependencies. The layout table is created empty, so while it stays empty both getDataBinder
 * overloads look up type 0, skip the tag check and return null. collectDependencies supplies the
 * four mappers that hold bindings.
 */
package com.ralvolia.news.core;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // This module declares no bound layouts of its own; bindings come from the dependencies.
  public static final SparseIntArray layoutIdToType = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIdToType.get(layoutId);
    // SparseIntArray.get returns 0 for a missing key, so this branch runs only for ids that have
    // been put into the table.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views.length == 0) {
      // Returning here keeps views[0] from being read on an empty array, which would throw.
      return null;
    }
    int localizedLayoutId = layoutIdToType.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below, and the list keeps them in the order they
    // are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralvolia.core.ui.databinding.DataBinderMapperImpl());
    result.add(new com.ralvolia.feature.cpa.DataBinderMapperImpl());
    result.add(new com.ralvolia.feature.search.DataBinderMapperImpl());
    return result;
  }
}
