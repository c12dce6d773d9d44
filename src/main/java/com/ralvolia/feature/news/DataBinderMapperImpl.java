/*
 * Maps the news module's layouts to their data binding classes. A static table turns each layout
 * resource id into a local number from 1 to 13. getDataBinder looks the id up, requires the root
 * view to carry a tag, compares that tag with the expected layout tag string and then builds the
 * matching binding, throwing when the tag differs. Most cases call the binding's own constructor,
 * while the news list binding is assembled here from mapped views. Ids missing from the table get
 * null so that other mappers can answer, and collectDependencies names the mappers this one relies
 * on.
 */
package com.ralvolia.feature.news;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.foundation.text.modifiers.a_2;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import easy.launcher.news.ui.widget.EetNavigationItemView;

import java.util.ArrayList;
import java.util.List;

import newsmapping.BrIdLookup;
import newsmapping.LayoutIdLookup;
import newsmapping.LayoutIds;

import newsbindings.ActivityEetNewsBlockedSourcesBinding;
import newsbindings.ActivityEetNewsBlockedSourcesItemBlockedSourceBinding;
import newsbindings.ActivityEetNewsFollowingBinding;
import newsbindings.ActivityEetNewsItemArticleMainBinding;
import newsbindings.ActivityEetNewsItemArticleWrapBinding;
import newsbindings.ActivityEetNewsItemButtonBinding;
import newsbindings.ActivityEetNewsItemNavDividerBinding;
import newsbindings.ActivityEetNewsItemNavFollowingBinding;
import newsbindings.ActivityEetNewsItemNavNewsCategoryBinding;
import newsbindings.ActivityEetNewsListBinding;
import newsbindings.ActivityEetNewsSearchBinding;
import newsbindings.ActivityEetNewsSettingsBinding;
import newsbindings.ActivityEetNewsSourceBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids 1 through 13 number the layouts for the switch below. 0 is left unused because
   * SparseIntArray.get returns 0 for a key it does not hold, so 0 always means the layout does not
   * belong to this module.
   */
  private static final int LAYOUT_ACTIVITYEETNEWSBLOCKEDSOURCES = 1;

  private static final int LAYOUT_ACTIVITYEETNEWSBLOCKEDSOURCESITEMBLOCKEDSOURCE = 2;

  private static final int LAYOUT_ACTIVITYEETNEWSFOLLOWING = 3;

  private static final int LAYOUT_ACTIVITYEETNEWSITEMARTICLEMAIN = 4;

  private static final int LAYOUT_ACTIVITYEETNEWSITEMARTICLEWRAP = 5;

  private static final int LAYOUT_ACTIVITYEETNEWSITEMBUTTON = 6;

  private static final int LAYOUT_ACTIVITYEETNEWSITEMNAVDIVIDER = 7;

  private static final int LAYOUT_ACTIVITYEETNEWSITEMNAVFOLLOWING = 8;

  private static final int LAYOUT_ACTIVITYEETNEWSITEMNAVNEWSCATEGORY = 9;

  private static final int LAYOUT_ACTIVITYEETNEWSLIST = 10;

  private static final int LAYOUT_ACTIVITYEETNEWSSEARCH = 11;

  private static final int LAYOUT_ACTIVITYEETNEWSSETTINGS = 12;

  private static final int LAYOUT_ACTIVITYEETNEWSSOURCE = 13;

  /**
   * The capacity of 13 matches the entries put in the static block. A resource id that was never
   * put reads back as 0.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(13);

  static {
    // Runs once at class load and pairs each layout resource id with its local constant. A layout
    // added here also needs a switch case, or its id passes the lookup, matches no case and
    // getDataBinder returns null.
    layoutIdLookup.put(LayoutIds.activity_eet_news_blocked_sources, LAYOUT_ACTIVITYEETNEWSBLOCKEDSOURCES);
    layoutIdLookup.put(LayoutIds.activity_eet_news_blocked_sources_item_blocked_source, LAYOUT_ACTIVITYEETNEWSBLOCKEDSOURCESITEMBLOCKEDSOURCE);
    layoutIdLookup.put(LayoutIds.activity_eet_news_following, LAYOUT_ACTIVITYEETNEWSFOLLOWING);
    layoutIdLookup.put(LayoutIds.activity_eet_news_item_article_main, LAYOUT_ACTIVITYEETNEWSITEMARTICLEMAIN);
    layoutIdLookup.put(LayoutIds.activity_eet_news_item_article_wrap, LAYOUT_ACTIVITYEETNEWSITEMARTICLEWRAP);
    layoutIdLookup.put(LayoutIds.activity_eet_news_item_button, LAYOUT_ACTIVITYEETNEWSITEMBUTTON);
    layoutIdLookup.put(LayoutIds.activity_eet_news_item_nav_divider, LAYOUT_ACTIVITYEETNEWSITEMNAVDIVIDER);
    layoutIdLookup.put(LayoutIds.activity_eet_news_item_nav_following, LAYOUT_ACTIVITYEETNEWSITEMNAVFOLLOWING);
    layoutIdLookup.put(LayoutIds.activity_eet_news_item_nav_news_category, LAYOUT_ACTIVITYEETNEWSITEMNAVNEWSCATEGORY);
    layoutIdLookup.put(LayoutIds.activity_eet_news_list, LAYOUT_ACTIVITYEETNEWSLIST);
    layoutIdLookup.put(LayoutIds.activity_eet_news_search, LAYOUT_ACTIVITYEETNEWSSEARCH);
    layoutIdLookup.put(LayoutIds.activity_eet_news_settings, LAYOUT_ACTIVITYEETNEWSSETTINGS);
    layoutIdLookup.put(LayoutIds.activity_eet_news_source, LAYOUT_ACTIVITYEETNEWSSOURCE);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // For example, the resource id of activity_eet_news_following yields 3 and reaches that case,
    // while an id from another module yields 0 and goes straight to return null.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // A binding layout's root carries a tag naming the layout. Without a tag the view cannot be
      // checked against the layout, so a null tag is treated as an error rather than as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEETNEWSBLOCKEDSOURCES: {
          // Only this exact tag string is accepted. Calling equals on the literal also returns
          // false for a tag that is not a String, and that case lands in the throw below.
          if ("layout/activity_eet_news_blocked_sources_0".equals(tag)) {
            return new ActivityEetNewsBlockedSourcesBinding(view, component);
          }
          throw new IllegalArgumentException(a_2.p("The tag for activity_eet_news_blocked_sources is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEETNEWSBLOCKEDSOURCESITEMBLOCKEDSOURCE: {
          if ("layout/activity_eet_news_blocked_sources_item_blocked_source_0".equals(tag)) {
            return new ActivityEetNewsBlockedSourcesItemBlockedSourceBinding(view, component);
          }
          throw new IllegalArgumentException(a_2.p("The tag for activity_eet_news_blocked_sources_item_blocked_source is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEETNEWSFOLLOWING: {
          if ("layout/activity_eet_news_following_0".equals(tag)) {
            return new ActivityEetNewsFollowingBinding(view, component);
          }
          throw new IllegalArgumentException(a_2.p("The tag for activity_eet_news_following is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEETNEWSITEMARTICLEMAIN: {
          if ("layout/activity_eet_news_item_article_main_0".equals(tag)) {
            return new ActivityEetNewsItemArticleMainBinding(view, component);
          }
          throw new IllegalArgumentException(a_2.p("The tag for activity_eet_news_item_article_main is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEETNEWSITEMARTICLEWRAP: {
          if ("layout/activity_eet_news_item_article_wrap_0".equals(tag)) {
            return new ActivityEetNewsItemArticleWrapBinding(view, component);
          }
          throw new IllegalArgumentException(a_2.p("The tag for activity_eet_news_item_article_wrap is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEETNEWSITEMBUTTON: {
          if ("layout/activity_eet_news_item_button_0".equals(tag)) {
            return new ActivityEetNewsItemButtonBinding(view, component);
          }
          throw new IllegalArgumentException(a_2.p("The tag for activity_eet_news_item_button is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEETNEWSITEMNAVDIVIDER: {
          if ("layout/activity_eet_news_item_nav_divider_0".equals(tag)) {
            return new ActivityEetNewsItemNavDividerBinding(view, component);
          }
          throw new IllegalArgumentException(a_2.p("The tag for activity_eet_news_item_nav_divider is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEETNEWSITEMNAVFOLLOWING: {
          if ("layout/activity_eet_news_item_nav_following_0".equals(tag)) {
            return new ActivityEetNewsItemNavFollowingBinding(view, component);
          }
          throw new IllegalArgumentException(a_2.p("The tag for activity_eet_news_item_nav_following is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEETNEWSITEMNAVNEWSCATEGORY: {
          if ("layout/activity_eet_news_item_nav_news_category_0".equals(tag)) {
            return new ActivityEetNewsItemNavNewsCategoryBinding(view, component);
          }
          throw new IllegalArgumentException(a_2.p("The tag for activity_eet_news_item_nav_news_category is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEETNEWSLIST: {
          if ("layout/activity_eet_news_list_0".equals(tag)) {
            // Unlike the other cases, this one builds the binding here. mapBindings walks the view
            // tree, fills an array of 9 slots and uses sViewsWithIds for views it finds by id.
            // Each index below must match the slot mapBindings assigned, or the cast throws
            // ClassCastException.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 9, null, ActivityEetNewsListBinding.sViewsWithIds);
            // The app bar is not handed to the binding; the cast still checks the view type.
            AppBarLayout appBarLayout = (AppBarLayout) bindings[6];
            DrawerLayout drawerLayout = (DrawerLayout) bindings[0];
            TextView textView = (TextView) bindings[5];
            EetNavigationItemView navigationItemView = (EetNavigationItemView) bindings[8];
            RecyclerView contentList = (RecyclerView) bindings[3];
            LinearLayout linearLayout = (LinearLayout) bindings[2];
            ProgressBar progressBar = (ProgressBar) bindings[4];
            RecyclerView drawerList = (RecyclerView) bindings[1];
            MaterialToolbar toolbar = (MaterialToolbar) bindings[7];
            ActivityEetNewsListBinding binding = new ActivityEetNewsListBinding(component, view, drawerLayout, textView,
                navigationItemView, contentList, linearLayout, progressBar, drawerList, toolbar);
            // -1L sets every bit of the dirty mask, so every tracked field counts as changed and
            // the first binding pass refreshes all of them.
            binding.mDirtyFlags = -1L;
            // mapBindings has already used the tags on these four views to find them. Clearing the
            // tags afterwards leaves the tag slot empty on those views.
            binding.drawerLayout.setTag(null);
            binding.linearLayout.setTag(null);
            binding.progressBar.setTag(null);
            binding.drawerList.setTag(null);
            // Stores this binding on the root view, so that a later lookup of the binding from
            // that view finds it.
            binding.setRootTag(view);
            // Requests a fresh binding pass, so the binding's expressions run against the views
            // that were just attached.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(a_2.p("The tag for activity_eet_news_list is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEETNEWSSEARCH: {
          if ("layout/activity_eet_news_search_0".equals(tag)) {
            return new ActivityEetNewsSearchBinding(view, component);
          }
          throw new IllegalArgumentException(a_2.p("The tag for activity_eet_news_search is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEETNEWSSETTINGS: {
          if ("layout/activity_eet_news_settings_0".equals(tag)) {
            return new ActivityEetNewsSettingsBinding(view, component);
          }
          throw new IllegalArgumentException(a_2.p("The tag for activity_eet_news_settings is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYEETNEWSSOURCE: {
          if ("layout/activity_eet_news_source_0".equals(tag)) {
            return new ActivityEetNewsSourceBinding(view, component);
          }
          throw new IllegalArgumentException(a_2.p("The tag for activity_eet_news_source is invalid. Received: ", tag));
        }
      }
    }
    // A null result tells the caller that this mapper does not handle the layout. Data binding's
    // merged mapper then tries the next registered mapper.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component,
      View[] views, int layoutId) {
    // Guards the views[0] read below, so a null or empty array returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // No layout here is handled in the multi-view form, so a known id still gets null once the tag
    // check passes.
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
    // Maps a layout tag back to a resource id. A null tag and an unknown tag both give 0, the same
    // no-match value that the lookup table uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.map.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int id) {
    // Returns the name that BrIdLookup.map holds for the binding id. An id with no entry returns
    // whatever get yields for a miss, unchanged.
    String tmpVal = BrIdLookup.map.get(id);
    return tmpVal;
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Lists the mappers that this module's layouts depend on, so the binding registry also loads
    // them. The capacity of 2 matches the two mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralvolia.core.ui.databinding.DataBinderMapperImpl());
    return result;
  }
}
