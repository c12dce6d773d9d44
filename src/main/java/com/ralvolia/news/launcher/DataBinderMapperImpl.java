/*
 * Maps a layout resource id and its inflated root view to a generated data binding for the
 * launcher's feed card layouts and two settings activities. A static table turns each known layout
 * id into a local index from 1 to 16. getDataBinder switches on that index and checks that the
 * root view carries the matching "layout/<name>_0" tag. It then builds the binding, either through
 * a binding constructor or by mapping child views and setting the binding up by hand. getLayoutId
 * goes from tag to layout id, and collectDependencies lists the further mappers to consult.
 */
package com.ralvolia.news.launcher;

import app.binding.BottomCardBinding;
import app.resources2.LayoutIds;
import app.ui.binding.ContentCardBinding;

import ui.binding.ArticleButtonCardBinding;
import ui.binding.ArticleCardBinding;
import ui.binding.ClockCardBinding;
import ui.binding.ComposeContainerBinding;
import ui.binding.CpaOfferItemBinding;
import ui.binding.RecyclerListBinding;
import ui.binding.SponsoredPostCardBinding;
import ui.binding.SponsoredPostItemBinding;
import ui.binding.TopBarCardBinding;
import ui.binding.VariantBinding;
import ui.binding.WeatherCardBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.BindingAccess;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ads.bridge.CommonHelpers;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to its local case index. Looking up a layout that was never put here
   * yields SparseIntArray's default of 0, which getDataBinder reads as a layout it does not
   * handle.
   */
  public static final SparseIntArray layoutIds;

  static {
    layoutIds = new SparseIntArray(14);
    layoutIds.put(LayoutIds.ccv_card_bottom, 1);
    layoutIds.put(LayoutIds.ccv_card_top, 2);
    layoutIds.put(LayoutIds.ccv_clock, 3);
    layoutIds.put(LayoutIds.ccv_cpa_offer, 4);
    layoutIds.put(LayoutIds.ccv_current_weather, 5);
    layoutIds.put(LayoutIds.ccv_mini_games_entry_card, 6);
    layoutIds.put(LayoutIds.ccv_news_article, 7);
    layoutIds.put(LayoutIds.ccv_news_article_last, 8);
    layoutIds.put(LayoutIds.ccv_recent_source, 9);
    layoutIds.put(LayoutIds.ccv_recent_sources, 10);
    layoutIds.put(LayoutIds.ccv_sponsored_post, 11);
    layoutIds.put(LayoutIds.ccv_sponsored_post_last, 12);
    layoutIds.put(LayoutIds.ccv_widget_local_news, 13);
    layoutIds.put(LayoutIds.ccv_widget_top_stories, 14);
    // The two activity layouts are keyed by this module's own R.layout ids rather than by
    // LayoutIds.
    layoutIds.put(com.ralvolia.news.launcher.R.layout.activity_news_settings, 15);
    layoutIds.put(com.ralvolia.news.launcher.R.layout.activity_location_selection, 16);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: LayoutIds.ccv_clock gives 3 and reaches case 3. Any layout id missing from the
    // table gives 0, so the check below fails and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A root tag is required before any case runs, so a known layout whose view has no tag fails
      // with a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Each case compares the tag to the exact "layout/<name>_0" string for its own layout.
          // Any other tag, such as one from a different layout, ends in an
          // IllegalArgumentException whose message includes the tag that was received.
          if("layout/ccv_card_bottom_0".equals(tag)) {
            return new BottomCardBinding(view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for ccv_card_bottom is invalid. Received: "));
        }
        case  2: {
          if("layout/ccv_card_top_0".equals(tag)) {
            return new TopBarCardBinding(view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for ccv_card_top is invalid. Received: "));
        }
        case  3: {
          if("layout/ccv_clock_0".equals(tag)) {
            return new ClockCardBinding(view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for ccv_clock is invalid. Received: "));
        }
        case  4: {
          if("layout/ccv_cpa_offer_0".equals(tag)) {
            return new CpaOfferItemBinding(view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for ccv_cpa_offer is invalid. Received: "));
        }
        case  5: {
          if("layout/ccv_current_weather_0".equals(tag)) {
            return new WeatherCardBinding(view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for ccv_current_weather is invalid. Received: "));
        }
        case  6: {
          if("layout/ccv_mini_games_entry_card_0".equals(tag)) {
            // This layout has one bound child. mapBindings collects it into a one-slot array, and
            // slot 0 is cast to ComposeView, so that child must be a ComposeView or the cast
            // fails.
            ComposeView composeView = (ComposeView) BindingAccess.mapBindings(null, view, 1, null, null)[0];
            ComposeContainerBinding binding = new ComposeContainerBinding(view, composeView);
            // The binding is set up in four steps: mark every dirty bit with -1L, clear the
            // child's view tag, register the binding as the root view's binding, then invalidate
            // it so the first rebind evaluates everything. Cases 10, 13 and 14 follow the same
            // order.
            binding.dirtyFlags = -1L;
            binding.composeView.setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for ccv_mini_games_entry_card is invalid. Received: "));
        }
        case  7: {
          if("layout/ccv_news_article_0".equals(tag)) {
            return new ArticleCardBinding(view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for ccv_news_article is invalid. Received: "));
        }
        case  8: {
          if("layout/ccv_news_article_last_0".equals(tag)) {
            return new ArticleButtonCardBinding(view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for ccv_news_article_last is invalid. Received: "));
        }
        case  9: {
          if("layout/ccv_recent_source_0".equals(tag)) {
            return new ContentCardBinding(view, 2);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for ccv_recent_source is invalid. Received: "));
        }
        case  10: {
          if("layout/ccv_recent_sources_0".equals(tag)) {
            // There are two slots: 0 is the MaterialCardView and 1 is the RecyclerView. Only the
            // RecyclerView is kept on the binding, but both views have their tags cleared.
            Object[] bindings = BindingAccess.mapBindings(null, view, 2, null, null);
            RecyclerView recyclerView = (RecyclerView) bindings[1];
            RecyclerListBinding binding = new RecyclerListBinding(recyclerView, view);
            binding.dirtyFlags = -1L;
            ((MaterialCardView) bindings[0]).setTag(null);
            binding.recyclerView.setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for ccv_recent_sources is invalid. Received: "));
        }
        case  11: {
          if("layout/ccv_sponsored_post_0".equals(tag)) {
            return new SponsoredPostCardBinding(view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for ccv_sponsored_post is invalid. Received: "));
        }
        case  12: {
          if("layout/ccv_sponsored_post_last_0".equals(tag)) {
            return new SponsoredPostItemBinding(view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for ccv_sponsored_post_last is invalid. Received: "));
        }
        case  13: {
          if("layout/ccv_widget_local_news_0".equals(tag)) {
            Object[] bindings = BindingAccess.mapBindings(null, view, 1, null, null);
            // Cases 13 and 14 build the same VariantBinding class. They differ only in the last
            // constructor argument (0 here, 1 for top stories) and in the type of the single child
            // whose tag is cleared: a TextView here and an ImageView there.
            VariantBinding binding = new VariantBinding(null, view, 0, 0);
            binding.dirtyFlags = -1L;
            ((TextView) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for ccv_widget_local_news is invalid. Received: "));
        }
        case  14: {
          if("layout/ccv_widget_top_stories_0".equals(tag)) {
            Object[] bindings = BindingAccess.mapBindings(null, view, 1, null, null);
            VariantBinding binding = new VariantBinding(null, view, 0, 1);
            binding.dirtyFlags = -1L;
            ((ImageView) bindings[0]).setTag(null);
            BindingAccess.setRootTag(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for ccv_widget_top_stories is invalid. Received: "));
        }
        case  15: {
          if("layout/activity_news_settings_0".equals(tag)) {
            return new databinding.ActivityNewsSettingsBinding(view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for activity_news_settings is invalid. Received: "));
        }
        case  16: {
          if("layout/activity_location_selection_0".equals(tag)) {
            return new databinding.ActivityLocationSelectionBinding(view);
          }
          throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for activity_location_selection is invalid. Received: "));
        }
        default:
          break;
      }
    }
    // Reached only when the layout id is not in the table.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root variant returns null for an empty array. Otherwise it only checks that the
    // first view of a known layout has a tag, and it returns null after that check for every
    // layout.
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /** The layout id of a root tag "layout/<name>_0", for this module's layouts (LayoutIds); else 0. */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Example: "layout/ccv_clock_0" loses its 7-character prefix and 2-character suffix to give
      // "ccv_clock", and the public static int field of that name on LayoutIds is read. A name
      // with no such field throws NoSuchFieldException, a ReflectiveOperationException, and the
      // method returns 0.
      return LayoutIds.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /** The names of the variable ids these layouts bind, as the shared BR class numbers them. */
  @Override
  public String convertBrIdToString(int localId) {
    switch (localId) {
      case 6: return "listItemCallbacks";
      case 7: return "listItemData";
      case 8: return "listItemPosition";
      // Any other id has no name here and maps to null.
      default: return null;
    }
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // Only the androidx base-adapters mapper is added; the list's initial capacity of 6 leaves
    // room for the mappers named below.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mappers of core ui, cpa, search, search2 and news core are taken by name
    // (androidx.databinding.DataBinderMapperImpl) once their bindings are in the build.
    return result;
  }
}
