/*
 * Resolves the wallpapers feature's four layouts to their binding classes for the data binding
 * library. getDataBinder turns a layout resource id into a local index through layoutIds, rejects
 * an untagged root view, and builds a binding only when the tag equals that layout's expected tag
 * string. getLayoutId and convertBrIdToString answer name and id queries from the tables in
 * wallpapersresources. collectDependencies returns the two mappers used alongside this one.
 */
package com.ralvolia.feature.wallpapers;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import wallpapersresources.WallpapersBrIds;
import wallpapersresources.WallpapersLayoutIds;
import wallpapersresources.WallpapersLayoutLookup;

import java.util.ArrayList;
import java.util.List;

import wallpapersbindings.WallpapersCategoryFragmentBinding;
import wallpapersbindings.WallpapersItemWallpaperBinding;
import wallpapersbindings.WallpapersPreviewActivityBinding;
import wallpapersbindings.WallpapersTabbedActivityBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The indices run from 1 to 4, so 0 can stand for "not mapped" when read from layoutIds.
   */
  private static final int LAYOUT_FEATUREWALLPAPERSCATEGORYFRAGMENT = 1;

  private static final int LAYOUT_FEATUREWALLPAPERSITEMWALLPAPER = 2;

  private static final int LAYOUT_FEATUREWALLPAPERSPREVIEWACTIVITY = 3;

  private static final int LAYOUT_FEATUREWALLPAPERSTABBEDACTIVITY = 4;

  // Maps layout resource ids to the local binding indices above.
  public static final SparseIntArray layoutIds = new SparseIntArray(4);

  static {
    layoutIds.put(WallpapersLayoutIds.feature_wallpapers_category_fragment, LAYOUT_FEATUREWALLPAPERSCATEGORYFRAGMENT);
    layoutIds.put(WallpapersLayoutIds.feature_wallpapers_item_wallpaper, LAYOUT_FEATUREWALLPAPERSITEMWALLPAPER);
    layoutIds.put(WallpapersLayoutIds.feature_wallpapers_preview_activity, LAYOUT_FEATUREWALLPAPERSPREVIEWACTIVITY);
    layoutIds.put(WallpapersLayoutIds.feature_wallpapers_tabbed_activity, LAYOUT_FEATUREWALLPAPERSTABBEDACTIVITY);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an unmapped id. For example,
    // feature_wallpapers_tabbed_activity gives 4, while any layout outside this feature gives 0
    // and ends in the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A matching layout with an untagged root throws rather than returning null, so the caller
      // sees the missing tag at once.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FEATUREWALLPAPERSCATEGORYFRAGMENT: {
          // The tag must equal the layout's "_0" tag exactly. A view from another layout that
          // reaches this case throws, so no binding is built over a view tree it does not fit.
          if ("layout/feature_wallpapers_category_fragment_0".equals(tag)) {
            return new WallpapersCategoryFragmentBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for feature_wallpapers_category_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREWALLPAPERSITEMWALLPAPER: {
          if ("layout/feature_wallpapers_item_wallpaper_0".equals(tag)) {
            return new WallpapersItemWallpaperBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for feature_wallpapers_item_wallpaper is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREWALLPAPERSPREVIEWACTIVITY: {
          if ("layout/feature_wallpapers_preview_activity_0".equals(tag)) {
            return new WallpapersPreviewActivityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for feature_wallpapers_preview_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATUREWALLPAPERSTABBEDACTIVITY: {
          if ("layout/feature_wallpapers_tabbed_activity_0".equals(tag)) {
            return new WallpapersTabbedActivityBinding(view, component);
          }
          throw new IllegalArgumentException("The tag for feature_wallpapers_tabbed_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Unknown layouts return null. For known ones, only the first view's tag is checked, and the
    // method still returns null afterwards.
    if(layoutIds.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    } else {
      return null;
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 without touching the lookup table.
    if (tag == null) {
      return 0;
    }
    // Unboxing is guarded, so a missing name yields 0 instead of a NullPointerException.
    Integer tmpVal = WallpapersLayoutLookup.layoutIdByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int id) {
    // Ids absent from the table return null.
    String tmpVal = WallpapersBrIds.idToName.get(id);
    return tmpVal == null ? null: tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The list is built anew on each call and holds the base adapters mapper and the core UI
    // mapper.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralvolia.core.ui.databinding.DataBinderMapperImpl());
    return result;
  }
}
