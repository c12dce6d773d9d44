/*
 * Turns inflated views of the offer feature's layouts into their binding objects. A static table
 * maps each of 22 layout resources to an index from 1 to 22. getDataBinder looks up that index and
 * checks that the root view carries the exact tag string expected for that layout. It then either
 * builds a binding class straight from the view, or maps the child views into a slot array, casts
 * the slots into a binding, marks it fully dirty and invalidates it. collectDependencies names two
 * more mappers, and layouts missing from the table yield null.
 */
package com.ralvolia.feature.cpa;

import app.cpa.CpaLayoutRes;

import app.binding.AppCardBinding;
import app.binding.BulletTextBinding;
import app.binding.ChipBinding;
import app.binding.ChipGroupBindingImpl;
import app.binding.CpaOfferButtonBinding;
import app.binding.ExploreHeaderBindingImpl;
import app.binding.IndicatorPagerBindingImpl;
import app.binding.ItemActionCardIconBinding;
import app.binding.HeroImageBinding;
import app.binding.MainLayoutBinding;
import app.binding.OfferItemBindingImpl;
import app.binding.OfferItemBindingImpl2;
import app.binding.OfferRatingBindingImpl;
import app.binding.OfferRatingBindingImpl2;
import app.binding.ProgressListBinding;
import app.binding.ProgressListBindingImpl;
import app.binding.ProgressRecyclerBinding;
import app.binding.RecyclerAdapterBinding;
import app.binding.RecyclerModelBinding;
import app.binding.SpannedTextBinding;
import app.binding.VariantBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.BindingAccess;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;
import java.util.List;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * Instances hold no state of their own; all lookup data lives in the static layoutIds table, which
 * every instance shares.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  public DataBinderMapperImpl() {
  }

  /**
   * Builds a new list on each call, holding the library base-adapter mapper and then the core UI
   * module mapper; the capacity of 2 matches exactly these two entries.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);

    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ralvolia.core.ui.databinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Sized for the 22 entries that the static block puts in. Indices start at 1 because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder treats 0 as unknown, so a
   * layout mapped to 0 could never be reached.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(22)
    ;

  // Maps each layout resource to the internal index used by getDataBinder.
  static {
    layoutIds.put(CpaLayoutRes.feature_cpa_activity_cpa_offer, 1);
    layoutIds.put(CpaLayoutRes.feature_cpa_activity_cpa_offer_item_app_details, 2);
    layoutIds.put(CpaLayoutRes.feature_cpa_activity_cpa_offer_item_button, 3);
    layoutIds.put(CpaLayoutRes.feature_cpa_activity_cpa_offer_item_hero_image, 4);
    layoutIds.put(CpaLayoutRes.feature_cpa_activity_cpa_offer_item_image, 5);
    layoutIds.put(CpaLayoutRes.feature_cpa_activity_cpa_offer_item_spanned, 6);
    layoutIds.put(CpaLayoutRes.feature_cpa_activity_cpa_offer_item_title, 7);
    layoutIds.put(CpaLayoutRes.feature_cpa_activity_cpa_offer_item_unordered_list, 8);
    layoutIds.put(CpaLayoutRes.feature_cpa_activity_cpa_offer_item_unordered_list_item, 9);
    layoutIds.put(CpaLayoutRes.feature_cpa_activity_cpa_offers, 10);
    layoutIds.put(CpaLayoutRes.feature_cpa_activity_cpa_offers_item_cpa_offer, 11);
    layoutIds.put(CpaLayoutRes.feature_cpa_fragment_explore, 12);
    layoutIds.put(CpaLayoutRes.feature_cpa_fragment_top_level_category, 13);
    layoutIds.put(CpaLayoutRes.feature_cpa_fragment_top_rated, 14);
    layoutIds.put(CpaLayoutRes.feature_cpa_layout_carousel, 15);
    layoutIds.put(CpaLayoutRes.feature_cpa_layout_carousel_item, 16);
    layoutIds.put(CpaLayoutRes.feature_cpa_layout_category, 17);
    layoutIds.put(CpaLayoutRes.feature_cpa_layout_category_item, 18);
    layoutIds.put(CpaLayoutRes.feature_cpa_layout_explore_chips_row, 19);
    layoutIds.put(CpaLayoutRes.feature_cpa_layout_explore_chips_row_item, 20);
    layoutIds.put(CpaLayoutRes.feature_cpa_layout_explore_large_cpa_offer, 21);
    layoutIds.put(CpaLayoutRes.feature_cpa_layout_explore_small_cpa_offer, 22);
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View view, int layoutId) {
    // Example: feature_cpa_layout_carousel yields 15 and the carousel case below runs. A layout
    // not in the table yields 0, the id > 0 test fails, and the method returns null without
    // reading the view.
    int id = layoutIds.get(layoutId);
    if(id > 0) {
      Object tag = view.getTag();
      // A registered layout whose root has no tag at all fails here with a RuntimeException,
      // before any tag string is compared.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch: each value in layoutIds has a case, so a new table entry
      // without a matching case falls through to the final null.
      switch(id) {
        case 1:  {
          // Each case compares the tag with one exact string, so a view inflated from another
          // layout, or tagged otherwise, is rejected with an IllegalArgumentException that names
          // the tag it received.
          if (!"layout/feature_cpa_activity_cpa_offer_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for feature_cpa_activity_cpa_offer is invalid. Received: " + tag);
          }
          // The count of 7 covers every slot read below, 0 through 6. Slots are read by fixed
          // position, so each one must land in the matching constructor argument: slot 3 is the
          // app bar, slot 1 the title text and slot 0 the CoordinatorLayout root.
          Object[] bindings = BindingAccess.mapBindings(null, view, 7, null, ExploreHeaderBindingImpl.viewIndexMap);
          AppBarLayout appBarLayout = (AppBarLayout) bindings[3];
          FrameLayout frameLayout = (FrameLayout) bindings[6];
          CircularProgressIndicator progressIndicator = (CircularProgressIndicator) bindings[5];
          RecyclerView recyclerView = (RecyclerView) bindings[2];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[4];
          TextView textView = (TextView) bindings[1];
          ExploreHeaderBindingImpl binding = new ExploreHeaderBindingImpl(view, appBarLayout, frameLayout, progressIndicator, recyclerView, toolbar, textView);
          // -1L sets all 64 bits, so every bound expression counts as changed when the binding
          // first runs.
          binding.dirtyFlags = -1L;
          ((CoordinatorLayout) bindings[0]).setTag(null);
          // Only the root, the list and the title lose their tags; the app bar, frame, progress
          // indicator and toolbar keep theirs.
          binding.recyclerView.setTag(null);
          binding.titleText.setTag(null);
          // setRootTag comes after the tags are cleared and before invalidateAll, the same order
          // that every mapped case below keeps.
          BindingAccess.setRootTag(binding, view);
          // Called after the dirty flags were set to -1L, so the first pending rebind covers every
          // flag.
          binding.invalidateAll();
          return binding;
        }
        case 2:  {
          if (!"layout/feature_cpa_activity_cpa_offer_item_app_details_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for feature_cpa_activity_cpa_offer_item_app_details is invalid. Received: " + tag);
          }
          // For this layout the binding is built from the bare view by its constructor; no slot
          // mapping, dirty-flag write or tag clearing is done here, which also holds for cases 3,
          // 4, 11, 16, 18, 21 and 22.
          return new AppCardBinding(view, 0);
        }
        case 3:  {
          if (!"layout/feature_cpa_activity_cpa_offer_item_button_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for feature_cpa_activity_cpa_offer_item_button is invalid. Received: " + tag);
          }
          return new CpaOfferButtonBinding(view);
        }
        case 4:  {
          if (!"layout/feature_cpa_activity_cpa_offer_item_hero_image_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for feature_cpa_activity_cpa_offer_item_hero_image is invalid. Received: " + tag);
          }
          return new HeroImageBinding(view);
        }
        case 5:  {
          if (!"layout/feature_cpa_activity_cpa_offer_item_image_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for feature_cpa_activity_cpa_offer_item_image is invalid. Received: " + tag);
          }
          // Two slots without an id map: slot 0 is the ConstraintLayout root and slot 1 the image.
          Object[] bindings = BindingAccess.mapBindings(null, view, 2, null, null);
          ShapeableImageView imageView = (ShapeableImageView) bindings[1];
          // VariantBinding serves both this image layout and the title layout of case 7, and its
          // last argument tells them apart: 0 here with a ShapeableImageView, 1 there with a
          // TextView.
          VariantBinding binding = new VariantBinding(view, imageView, 0);
          binding.dirtyFlags = -1L;
          ((ShapeableImageView) binding.source).setTag(null);
          ((ConstraintLayout) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        case 6:  {
          if (!"layout/feature_cpa_activity_cpa_offer_item_spanned_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for feature_cpa_activity_cpa_offer_item_spanned is invalid. Received: " + tag);
          }
          Object[] bindings = BindingAccess.mapBindings(null, view, 2, null, null);
          TextView textView = (TextView) bindings[1];
          SpannedTextBinding binding = new SpannedTextBinding(view, textView);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.textView.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        case 7:  {
          if (!"layout/feature_cpa_activity_cpa_offer_item_title_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for feature_cpa_activity_cpa_offer_item_title is invalid. Received: " + tag);
          }
          Object[] bindings = BindingAccess.mapBindings(null, view, 2, null, null);
          TextView textView = (TextView) bindings[1];
          // This is the same class as case 5 but with variant 1, so its source field is cast to
          // TextView below, where case 5 casts it to ShapeableImageView; a cast that does not
          // match the view passed in throws ClassCastException.
          VariantBinding binding = new VariantBinding(view, textView, 1);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          ((TextView) binding.source).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        case 8:  {
          if (!"layout/feature_cpa_activity_cpa_offer_item_unordered_list_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for feature_cpa_activity_cpa_offer_item_unordered_list is invalid. Received: " + tag);
          }
          Object[] bindings = BindingAccess.mapBindings(null, view, 2, null, null);
          RecyclerView recyclerView = (RecyclerView) bindings[1];
          // RecyclerModelBinding takes the list first and the root view second, the reverse of
          // most constructors here.
          RecyclerModelBinding binding = new RecyclerModelBinding(recyclerView, view);
          binding.dirtyFlags = -1L;
          ((MaterialCardView) bindings[0]).setTag(null);
          binding.recyclerView.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        case 9:  {
          if (!"layout/feature_cpa_activity_cpa_offer_item_unordered_list_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for feature_cpa_activity_cpa_offer_item_unordered_list_item is invalid. Received: " + tag);
          }
          // Slot 0 is the ConstraintLayout root and slot 1 is the text view that goes into
          // BulletTextBinding.
          Object[] bindings = BindingAccess.mapBindings(null, view, 3, null, BulletTextBinding.idMap);
          TextView bulletView = (TextView) bindings[2];
          TextView textView = (TextView) bindings[1];
          BulletTextBinding binding = new BulletTextBinding(view, textView);
          binding.dirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.textView.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        case 10:  {
          if (!"layout/feature_cpa_activity_cpa_offers_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for feature_cpa_activity_cpa_offers is invalid. Received: " + tag);
          }
          // Seven slots, and the arguments follow slot meaning rather than index order: slot 6 is
          // the bottom navigation and slot 5 the fragment container.
          Object[] bindings = BindingAccess.mapBindings(null, view, 7, null, MainLayoutBinding.viewIds);
          AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
          BottomNavigationView bottomNavigationView = (BottomNavigationView) bindings[6];
          CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[2];
          FragmentContainerView fragmentContainerView = (FragmentContainerView) bindings[5];
          ImageView imageView = (ImageView) bindings[3];
          MaterialToolbar toolbar = (MaterialToolbar) bindings[4];
          MainLayoutBinding binding = new MainLayoutBinding(view, appBarLayout, bottomNavigationView, collapsingToolbarLayout, fragmentContainerView, imageView, toolbar);
          binding.dirtyFlags = -1L;
          ((CoordinatorLayout) bindings[0]).setTag(null);
          // Only the CoordinatorLayout root lost its tag above; the app bar, navigation,
          // collapsing toolbar, image, container and toolbar keep theirs.
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        case 11:  {
          if (!"layout/feature_cpa_activity_cpa_offers_item_cpa_offer_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for feature_cpa_activity_cpa_offers_item_cpa_offer is invalid. Received: " + tag);
          }
          // Offer list items are built straight from the view, like case 2.
          return new ItemActionCardIconBinding(view, 0);
        }
        case 12:  {
          if (!"layout/feature_cpa_fragment_explore_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for feature_cpa_fragment_explore is invalid. Received: " + tag);
          }
          // The explore screen here and the top-level category screen in case 13 map the same
          // three slots, with the list in slot 1 and the progress bar in slot 2, into two
          // different binding classes.
          Object[] bindings = BindingAccess.mapBindings(null, view, 3, null, ProgressRecyclerBinding.idMap);
          ProgressBar progressBar = (ProgressBar) bindings[2];
          RecyclerView recyclerView = (RecyclerView) bindings[1];
          ProgressRecyclerBinding binding = new ProgressRecyclerBinding(view, progressBar, recyclerView);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.recyclerView.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        case 13:  {
          if (!"layout/feature_cpa_fragment_top_level_category_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for feature_cpa_fragment_top_level_category is invalid. Received: " + tag);
          }
          // Same slot layout as case 12, but the slots go into ProgressListBinding instead of
          // ProgressRecyclerBinding.
          Object[] bindings = BindingAccess.mapBindings(null, view, 3, null, ProgressListBinding.idMap);
          ProgressBar progressBar = (ProgressBar) bindings[2];
          RecyclerView recyclerView = (RecyclerView) bindings[1];
          ProgressListBinding binding = new ProgressListBinding(view, progressBar, recyclerView);
          binding.dirtyFlags = -1L;
          ((FrameLayout) bindings[0]).setTag(null);
          binding.recyclerView.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        case 14:  {
          if (!"layout/feature_cpa_fragment_top_rated_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for feature_cpa_fragment_top_rated is invalid. Received: " + tag);
          }
          // With a count of 1 the array holds only slot 0, which is cast to RecyclerView and
          // passed as the list, with view passed again as the root.
          RecyclerView recyclerView = (RecyclerView) BindingAccess.mapBindings(null, view, 1, null, null)[0];
          RecyclerAdapterBinding binding = new RecyclerAdapterBinding(recyclerView, view);
          binding.dirtyFlags = -1L;
          binding.recyclerView.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        case 15:  {
          if (!"layout/feature_cpa_layout_carousel_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for feature_cpa_layout_carousel is invalid. Received: " + tag);
          }
          // Slot 1 is the list and slot 2 the pager indicator; below, the LinearLayout root and
          // the list lose their tags while the indicator keeps its own.
          Object[] bindings = BindingAccess.mapBindings(null, view, 3, null, IndicatorPagerBindingImpl.sViewsWithIds);
          ScrollingPagerIndicator pagerIndicator = (ScrollingPagerIndicator) bindings[2];
          RecyclerView recyclerView = (RecyclerView) bindings[1];
          IndicatorPagerBindingImpl binding = new IndicatorPagerBindingImpl(view, pagerIndicator, recyclerView);
          // This binding class keeps its flags in mDirtyFlags rather than dirtyFlags; -1L still
          // marks every bit dirty.
          binding.mDirtyFlags = -1L;
          ((LinearLayout) bindings[0]).setTag(null);
          binding.recyclerView.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        case 16:  {
          if (!"layout/feature_cpa_layout_carousel_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for feature_cpa_layout_carousel_item is invalid. Received: " + tag);
          }
          return new OfferItemBindingImpl2(view);
        }
        case 17:  {
          if (!"layout/feature_cpa_layout_category_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for feature_cpa_layout_category is invalid. Received: " + tag);
          }
          // Four slots without an id map; slot 2 is the progress indicator, slot 3 the list and
          // slot 1 the empty-state text, so the constructor arguments again follow slot meaning
          // rather than index order.
          Object[] bindings = BindingAccess.mapBindings(null, view, 4, null, null);
          CircularProgressIndicator progressIndicator = (CircularProgressIndicator) bindings[2];
          RecyclerView recyclerView = (RecyclerView) bindings[3];
          TextView textView = (TextView) bindings[1];
          ProgressListBindingImpl binding = new ProgressListBindingImpl(view, progressIndicator, recyclerView, textView);
          binding.mDirtyFlags = -1L;
          ((ConstraintLayout) bindings[0]).setTag(null);
          binding.progress.setTag(null);
          binding.recyclerView.setTag(null);
          binding.emptyText.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        case 18:  {
          if (!"layout/feature_cpa_layout_category_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for feature_cpa_layout_category_item is invalid. Received: " + tag);
          }
          return new OfferRatingBindingImpl2(view);
        }
        case 19:  {
          if (!"layout/feature_cpa_layout_explore_chips_row_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for feature_cpa_layout_explore_chips_row is invalid. Received: " + tag);
          }
          // Only the HorizontalScrollView root in slot 0 loses its tag below; the chip group in
          // slot 1 keeps its own.
          Object[] bindings = BindingAccess.mapBindings(null, view, 2, null, ChipGroupBindingImpl.viewIndexMap);
          ChipGroup chipGroup = (ChipGroup) bindings[1];
          ChipGroupBindingImpl binding = new ChipGroupBindingImpl(view, chipGroup);
          binding.dirtyFlags = -1L;
          ((HorizontalScrollView) bindings[0]).setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        case 20:  {
          if (!"layout/feature_cpa_layout_explore_chips_row_item_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for feature_cpa_layout_explore_chips_row_item is invalid. Received: " + tag);
          }
          // The single slot holds the Chip, which makes up the whole layout; it is passed along
          // with view as the root.
          Chip chip = (Chip) BindingAccess.mapBindings(null, view, 1, null, null)[0];
          ChipBinding binding = new ChipBinding(view, chip);
          binding.dirtyFlags = -1L;
          binding.chip.setTag(null);
          BindingAccess.setRootTag(binding, view);
          binding.invalidateAll();
          return binding;
        }
        case 21:  {
          if (!"layout/feature_cpa_layout_explore_large_cpa_offer_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for feature_cpa_layout_explore_large_cpa_offer is invalid. Received: " + tag);
          }
          // The large explore offer uses OfferItemBindingImpl, while the carousel item in case 16
          // uses OfferItemBindingImpl2.
          return new OfferItemBindingImpl(view);
        }
        case 22:  {
          if (!"layout/feature_cpa_layout_explore_small_cpa_offer_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for feature_cpa_layout_explore_small_cpa_offer is invalid. Received: " + tag);
          }
          // The small explore offer uses OfferRatingBindingImpl, while the category item in case
          // 18 uses OfferRatingBindingImpl2.
          return new OfferRatingBindingImpl(view);
        }
      }
    }
    // Reached for any layoutId that is absent from layoutIds.
    return null;
  }

  /** No layout of this module is looked up by its tag alone. */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for every local id, so this mapper gives a name for none of them.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // An empty array returns null before the table lookup, so views[0] below is never read out of
    // range.
    if(views.length == 0) {
      return null;
    }
    int id = layoutIds.get(layoutId);
    if(id > 0) {
      // Only the first view's tag is checked, and only for a registered layout: a missing tag
      // throws, while any present tag, or a layout not in the table, ends in null.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
