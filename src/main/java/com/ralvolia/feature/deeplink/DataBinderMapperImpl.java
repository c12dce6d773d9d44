/*
 * Data binding mapper for a module with no binding layouts of its own. Its layout table starts
 * empty, so both getDataBinder forms end in null. Its main work is collectDependencies, which
 * names the five mappers that the binding registry should also consult.
 */
package com.ralvolia.feature.deeplink;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import deeplinkmapping.BrIdLookup;
import deeplinkmapping.LayoutIdLookup;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created empty, and SparseIntArray.get returns 0 for a missing key, so each lookup below fails
   * the greater-than-zero test and falls through to return null.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(0);

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // Checked first so that views[0] is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same no-match value used by the lookup table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.map.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int id) {
    String tmpVal = BrIdLookup.map.get(id);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The registry also loads these five mappers, which lets layouts from those modules bind. The
    // capacity of 5 matches the number of mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralvolia.feature.cpa.DataBinderMapperImpl());
    result.add(new com.ralvolia.feature.news.DataBinderMapperImpl());
    result.add(new com.ralvolia.feature.search.DataBinderMapperImpl());
    result.add(new com.ralvolia.feature.wallpapers.DataBinderMapperImpl());
    return result;
  }
}
