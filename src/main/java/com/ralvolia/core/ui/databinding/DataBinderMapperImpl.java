/*
 * Builds data-binding objects for two layouts after checking the root view's tag. getDataBinder
 * first turns the layout resource id into a local constant through layoutIds, then builds the
 * binding class that matches that constant. Ids that are not in the table give null. The
 * multi-view overload only checks the tag and never builds a binding. collectDependencies returns
 * the base adapters mapper in a one-element list.
 */
package com.ralvolia.core.ui.databinding;

import resources.DataBindingIds;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.BindingAccess;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ads.bridge.CommonHelpers;

import app.binding.VariantBinding;

import app.databinding.FlowRecyclerBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_BLANKSPACEBINDING = 1;

  private static final int LAYOUT_STUBDATABINDINGITEM = 2;

  /**
   * Maps each layout resource id to its local constant. SparseIntArray.get returns 0 for a key it
   * does not hold, and no constant is 0, so 0 means the layout is not handled here.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(DataBindingIds.blank_space_binding, LAYOUT_BLANKSPACEBINDING);
    layoutIds.put(DataBindingIds.stub_databinding_item, LAYOUT_STUBDATABINDINGITEM);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    // A resource id missing from layoutIds reads as 0, skips the switch and ends in the null
    // return below.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A handled layout needs a tag on its root view to tell its variant apart, so an untagged
      // root throws before any binding is built.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BLANKSPACEBINDING: {
          // The tag must match this exact string; a tag such as "layout/blank_space_binding_1"
          // fails and raises the IllegalArgumentException below.
          if ("layout/blank_space_binding_0".equals(tag)) {
            return new VariantBinding(view, 2);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for blank_space_binding is invalid. Received: "));
        }
        case  LAYOUT_STUBDATABINDINGITEM: {
          if ("layout/stub_databinding_item_0".equals(tag)) {
            // The mapped views come back in an array, and the view at index 0 has its tag cleared
            // a few lines down.
            final Object[] bindings = BindingAccess.mapBindings(null, view, 1, null, null);
            final FlowRecyclerBinding lBinding = new FlowRecyclerBinding(null, view, 0);

            // mark every binding as dirty
            lBinding.dirtyFlags = -1L;
            ((View) bindings[0]).setTag(null);
            // Links the new binding to the root view after the child tag is cleared and before the
            // rebind is requested.
            BindingAccess.setRootTag(lBinding, view);
            // Requests a full rebind. With every dirty flag already set, the first pass refreshes
            // every binding.
            lBinding.invalidateAll();
            return lBinding;
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for stub_databinding_item is invalid. Received: "));
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returns early so that views[0] is never read from an empty array.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    // Even a known layout id only gets its tag checked on this path, and null is returned in every
    // case that does not throw.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** No layout of this module is looked up by its tag. */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for every tag.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for every local id.
    return null;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The list is sized for the single dependency it holds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
