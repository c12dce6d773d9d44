/*
 * Maps the search feature's layout resource ids to the binding classes that wrap their inflated
 * views, for the Android data binding library. The static table turns each resource id into a
 * local number from 1 to 42. getDataBinder switches on that number, checks the root view's tag
 * string against the expected layout tag (and, for some layouts, a landscape tag), then builds the
 * matching binding. Cases that map views themselves set all dirty bits, clear layout tags, set the
 * root tag and call invalidateAll, in that order. Layouts not in the table give null, and
 * collectDependencies names two more mappers.
 */
package com.ralvolia.feature.search2;

import app.binding.AppCardBinding;
import app.binding.ItemActionCardIconBinding;
import app.binding.LayoutDataBinding;
import app.binding.VariantBinding;

import app.databinding.FlowRecyclerBinding;

import app.search.res.FeatureSearchLayouts;


import app.ui.binding.AdCardBindingImpl;
import app.ui.binding.ContainerBinding;
import app.ui.binding.ContainerBindingImpl;
import app.ui.binding.ContentCardBinding;
import app.ui.binding.CpaOfferItemBinding;
import app.ui.binding.FullBleedCardBinding;
import app.ui.binding.ItemActionBinding;
import app.ui.binding.ItemHeaderBinding;
import app.ui.binding.ItemNewsSectionHeaderBinding;
import app.ui.binding.NewsArticleItemBinding;
import app.ui.binding.NewsArticleItemBinding2;
import app.ui.binding.NewsArticleItemBinding1;
import app.ui.binding.PostDetailBindingImpl;
import app.ui.binding.RecyclerGridBinding;
import app.ui.binding.RecyclerListBinding;
import app.ui.binding.RecyclerListBinding2;
import app.ui.binding.RecyclerViewBinding;
import app.ui.binding.SearchHistoryHeaderBinding;
import app.ui.binding.SearchScreenBinding;
import app.ui.binding.SearchScreenWithCardsBinding;
import app.ui.binding.SearchSuggestBindingImpl;
import app.ui.binding.ItemSponsoredFeedNewsBinding;
import app.ui.binding.SponsoredPostCardBinding;
import app.ui.binding.SponsoredPostCardBinding2;
import app.ui.binding.SponsoredPostDividerBinding;
import app.ui.binding.SponsoredPostItemBinding;
import app.ui.binding.TitleBinding;
import app.ui.binding.TopicsSelectionBinding;
import app.ui.binding.WeatherCardBinding;

import ads.bridge.CommonHelpers;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.BindingAccess;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvolia.core.ui.recyclerview.flow.FlowRecyclerView;
import com.ralvolia.feature.search2.ui.post.view.BottomActionsBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.divider.MaterialDivider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state: every lookup reads the shared static layoutIds table, so any instance
 * answers the same way for the same input.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keyed by layout resource id, valued by the local case number that getDataBinder switches on.
     * The initial capacity of 42 matches the 42 entries put below. A key that was never put reads
     * as 0, which getDataBinder treats as a layout outside this module.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(42);

    static {
        // Each number here must equal its case label in getDataBinder. Renumbering only one side
        // would send a layout to the wrong binding class or to the default branch. If two resource
        // constants held the same id, the later put would replace the earlier number.
        layoutIds.put(FeatureSearchLayouts.feature_search2_activity_manage_topics, 1);
        layoutIds.put(FeatureSearchLayouts.feature_search2_activity_search, 2);
        layoutIds.put(FeatureSearchLayouts.feature_search2_activity_search_alt, 3);
        layoutIds.put(FeatureSearchLayouts.feature_search2_activity_search_alt_b, 4);
        layoutIds.put(FeatureSearchLayouts.feature_search2_activity_sponsored_post, 5);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_action_card_full_bleed, 6);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_action_card_icon, 7);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_action_card_weather, 8);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_action_cards, 9);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_article_image, 10);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_article_metadata, 11);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_article_pixel, 12);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_article_text, 13);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_card_group_bottom, 14);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_card_group_top, 15);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_cpa_offer, 16);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_cpa_offers, 17);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_divider, 18);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_empty, 19);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_loading, 20);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_native_ad_frame, 21);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_news_article, 22);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_news_article_alt, 23);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_news_article_alt_b, 24);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_news_section_chip, 25);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_news_section_header, 26);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_search_history, 27);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_search_history_alt_b, 28);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_section_title_large, 29);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_section_title_small, 30);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_sponsored_link_chip, 31);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_sponsored_link_icon, 32);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_sponsored_link_icon_alt, 33);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_sponsored_links_group, 34);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_sponsored_links_row, 35);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_sponsored_links_row_alt, 36);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_sponsored_links_row_alt_b, 37);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_sponsored_post, 38);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_sponsored_post_alt, 39);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_sponsored_post_alt_b, 40);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_suggest, 41);
        layoutIds.put(FeatureSearchLayouts.feature_search2_item_trending_searches, 42);
    }

    /**
     * Binds a layout with a single root view. For example, a view inflated from
     * feature_search2_item_divider looks up 18, and its tag must equal
     * "layout/feature_search2_item_divider_0"; an ui.binding.VariantBinding built with final
     * argument 3 comes back. A different tag raises IllegalArgumentException, and a layout id
     * missing from the table returns null without reading the view at all.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View view, int layoutId) {
        // SparseIntArray.get yields 0 for ids never put in the static block, so layouts of other
        // modules skip the switch and reach the null at the end.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is demanded only for layouts of this module: a missing tag there is a
            // RuntimeException, not a null result.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares with String.equals, so the tag must match the expected string
            // exactly. Any other value, including a tag of another type, ends in that case's
            // IllegalArgumentException. Its message is built by CommonHelpers.concatObject from
            // the received tag and a fixed text.
            switch (localizedLayoutId) {
                // Manage-topics screen. mapBindings collects 9 views using
                // TopicsSelectionBinding.sViewsWithIds, with the CoordinatorLayout root at index
                // 0. The constructor takes the views at indexes 7, 6, 5, 8, 2 and 4, in that
                // order, so any change to the array layout must move these indexes together.
                case 1: {
                    if ("layout/feature_search2_activity_manage_topics_0".equals(tag)) {
                        Object viewsWithIds = TopicsSelectionBinding.sViewsWithIds;
                        Object[] os = BindingAccess.mapBindings(null, view, 9, null, TopicsSelectionBinding.sViewsWithIds);
                        AppBarLayout layout = (AppBarLayout) os[1];
                        FrameLayout layout1 = (FrameLayout) os[7];
                        ChipGroup group = (ChipGroup) os[6];
                        TextView view1 = (TextView) os[5];
                        MaterialButton button = (MaterialButton) os[8];
                        MaterialToolbar toolbar = (MaterialToolbar) os[2];
                        ChipGroup group1 = (ChipGroup) os[4];
                        TextView view2 = (TextView) os[3];
                        TopicsSelectionBinding binding = new TopicsSelectionBinding(view, layout1, group, view1, button, toolbar, group1);
                        // -1L sets all 64 dirty bits, so the first binding pass evaluates every
                        // expression. The next line clears the root's layout tag, which was needed
                        // only for the match above.
                        binding.mDirtyFlags = -1L;
                        ((CoordinatorLayout) os[0]).setTag(null);
                        // Keep this sequence of dirty flags, tag clearing, setRootTag and then
                        // invalidateAll. Every case that builds its binding inline repeats it.
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_activity_manage_topics is invalid. Received: "));
                }
                // Search activity. The tag check is the only work done here; everything else is
                // left to the SearchSuggestBindingImpl constructor, which receives only the root.
                case 2: {
                    if ("layout/feature_search2_activity_search_0".equals(tag)) {
                        return new SearchSuggestBindingImpl(view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_activity_search is invalid. Received: "));
                }
                // Alternate search screen. Like case 2, only the root is handed to
                // SearchScreenBinding.
                case 3: {
                    if ("layout/feature_search2_activity_search_alt_0".equals(tag)) {
                        return new SearchScreenBinding(view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_activity_search_alt is invalid. Received: "));
                }
                // Second alternate search screen, handed to SearchScreenWithCardsBinding with only
                // the root.
                case 4: {
                    if ("layout/feature_search2_activity_search_alt_b_0".equals(tag)) {
                        return new SearchScreenWithCardsBinding(view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_activity_search_alt_b is invalid. Received: "));
                }
                // Sponsored-post screen. mapBindings fills 8 slots using
                // PostDetailBindingImpl.sViewsWithIds, with the CoordinatorLayout root at 0. The
                // constructor consumes indexes 2, 7, 3, 6, 1, 4 and 5, in that order.
                case 5: {
                    if ("layout/feature_search2_activity_sponsored_post_0".equals(tag)) {
                        Object viewsWithIds = PostDetailBindingImpl.sViewsWithIds;
                        Object[] os = BindingAccess.mapBindings(null, view, 8, null, PostDetailBindingImpl.sViewsWithIds);
                        AppBarLayout layout = (AppBarLayout) os[2];
                        BottomActionsBar bar = (BottomActionsBar) os[7];
                        ImageView view1 = (ImageView) os[3];
                        CircularProgressIndicator indicator = (CircularProgressIndicator) os[6];
                        RecyclerView view2 = (RecyclerView) os[1];
                        MaterialToolbar toolbar = (MaterialToolbar) os[4];
                        TextView view3 = (TextView) os[5];
                        PostDetailBindingImpl binding = new PostDetailBindingImpl(view, layout, bar, view1, indicator, view2, toolbar, view3);
                        binding.mDirtyFlags = -1L;
                        ((CoordinatorLayout) os[0]).setTag(null);
                        // Unlike case 1, a second view, resultsList, also has its tag cleared
                        // before setRootTag.
                        binding.resultsList.setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_activity_sponsored_post is invalid. Received: "));
                }
                // Full-bleed action card: FullBleedCardBinding receives the root alone.
                case 6: {
                    if ("layout/feature_search2_item_action_card_full_bleed_0".equals(tag)) {
                        return new FullBleedCardBinding(view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_action_card_full_bleed is invalid. Received: "));
                }
                // Icon action card. ItemActionCardIconBinding takes a second integer, and this
                // layout passes 1.
                case 7: {
                    if ("layout/feature_search2_item_action_card_icon_0".equals(tag)) {
                        return new ItemActionCardIconBinding(view, 1);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_action_card_icon is invalid. Received: "));
                }
                // Weather action card: WeatherCardBinding receives the root alone.
                case 8: {
                    if ("layout/feature_search2_item_action_card_weather_0".equals(tag)) {
                        return new WeatherCardBinding(view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_action_card_weather is invalid. Received: "));
                }
                // Action-cards row. Two views are mapped with no id table. The RecyclerView at
                // index 1 comes first in the RecyclerListBinding2 constructor and the root second,
                // the reverse of the argument order case 37 uses for RecyclerListBinding.
                case 9: {
                    if ("layout/feature_search2_item_action_cards_0".equals(tag)) {
                        Object[] os = BindingAccess.mapBindings(null, view, 2, null, null);
                        RecyclerView view1 = (RecyclerView) os[1];
                        RecyclerListBinding2 binding = new RecyclerListBinding2(view1, view);
                        binding.mDirtyFlags = -1L;
                        ((FrameLayout) os[0]).setTag(null);
                        binding.recyclerView.setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_action_cards is invalid. Received: "));
                }
                // Article image: VariantBinding with 3. Cases 12, 14 and 31 call the same
                // constructor with 4, 5 and 6, so that integer is the only difference among those
                // four calls.
                case 10: {
                    if ("layout/feature_search2_item_article_image_0".equals(tag)) {
                        return new VariantBinding(view, 3);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_article_image is invalid. Received: "));
                }
                // Article metadata. Five views are mapped with no id table. The constructor wants
                // the TextViews from indexes 2, 3 and 4 after the root and before the
                // ShapeableImageView from index 1, which is not array order.
                case 11: {
                    if ("layout/feature_search2_item_article_metadata_0".equals(tag)) {
                        Object[] os = BindingAccess.mapBindings(null, view, 5, null, null);
                        TextView view1 = (TextView) os[2];
                        ShapeableImageView view2 = (ShapeableImageView) os[1];
                        TextView view3 = (TextView) os[3];
                        TextView view4 = (TextView) os[4];
                        LayoutDataBinding binding = new LayoutDataBinding(view, view1, view3, view4, view2);
                        // This binding keeps its bits in dirtyFlags rather than mDirtyFlags.
                        // Unlike most cases, all four child views and the LinearLayout root then
                        // have their tags cleared.
                        binding.dirtyFlags = -1L;
                        view1.setTag(null);
                        view2.setTag(null);
                        ((LinearLayout) os[0]).setTag(null);
                        view3.setTag(null);
                        view4.setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_article_metadata is invalid. Received: "));
                }
                // Article tracking item: VariantBinding with 4; see case 10 for the shared
                // constructor.
                case 12: {
                    if ("layout/feature_search2_item_article_pixel_0".equals(tag)) {
                        return new VariantBinding(view, 4);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_article_pixel is invalid. Received: "));
                }
                // Article text. A single view is mapped and index 0 is cast to TextView, so the
                // root of this layout is a TextView. It is passed as the second constructor
                // argument, and titleText is the field whose tag is then cleared.
                case 13: {
                    if ("layout/feature_search2_item_article_text_0".equals(tag)) {
                        TextView view1 = (TextView) BindingAccess.mapBindings(null, view, 1, null, null)[0];
                        TitleBinding binding = new TitleBinding(view, view1);
                        binding.mDirtyFlags = -1L;
                        binding.titleText.setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_article_text is invalid. Received: "));
                }
                // Bottom of a card group: VariantBinding with 5, following case 10.
                case 14: {
                    if ("layout/feature_search2_item_card_group_bottom_0".equals(tag)) {
                        return new VariantBinding(view, 5);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_card_group_bottom is invalid. Received: "));
                }
                // Top of a card group. Only the MaterialCardView root is mapped.
                // ui.binding.VariantBinding receives null, the root, 0 and 2; cases 18 and 20 call
                // it the same way with 3 and 4.
                case 15: {
                    if ("layout/feature_search2_item_card_group_top_0".equals(tag)) {
                        Object[] os = BindingAccess.mapBindings(null, view, 1, null, null);
                        ui.binding.VariantBinding binding = new ui.binding.VariantBinding(null, view, 0, 2);
                        // This class also uses dirtyFlags; the value is still -1L, marking every
                        // expression dirty.
                        binding.dirtyFlags = -1L;
                        ((MaterialCardView) os[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_card_group_top is invalid. Received: "));
                }
                // Single CPA offer: CpaOfferItemBinding receives the root alone.
                case 16: {
                    if ("layout/feature_search2_item_cpa_offer_0".equals(tag)) {
                        return new CpaOfferItemBinding(view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_cpa_offer is invalid. Received: "));
                }
                // CPA offers list. Two views are mapped with ContainerBindingImpl.sViewsWithIds,
                // and the LinearLayout at index 1 goes to the constructor. Only the root tag is
                // cleared here, not the child's.
                case 17: {
                    if ("layout/feature_search2_item_cpa_offers_0".equals(tag)) {
                        Object viewsWithIds = ContainerBindingImpl.sViewsWithIds;
                        Object[] os = BindingAccess.mapBindings(null, view, 2, null, ContainerBindingImpl.sViewsWithIds);
                        LinearLayout layout = (LinearLayout) os[1];
                        ContainerBindingImpl binding = new ContainerBindingImpl(view, layout);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) os[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_cpa_offers is invalid. Received: "));
                }
                // Divider item. The root is a MaterialDivider; it shares the
                // ui.binding.VariantBinding constructor with cases 15 and 20 and passes 3.
                case 18: {
                    if ("layout/feature_search2_item_divider_0".equals(tag)) {
                        Object[] os = BindingAccess.mapBindings(null, view, 1, null, null);
                        ui.binding.VariantBinding binding = new ui.binding.VariantBinding(null, view, 0, 3);
                        binding.dirtyFlags = -1L;
                        ((MaterialDivider) os[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_divider is invalid. Received: "));
                }
                // Empty-state item: AppCardBinding with 1 as its second argument.
                case 19: {
                    if ("layout/feature_search2_item_empty_0".equals(tag)) {
                        return new AppCardBinding(view, 1);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_empty is invalid. Received: "));
                }
                // Loading item with a FrameLayout root, bound through ui.binding.VariantBinding
                // with final argument 4.
                case 20: {
                    if ("layout/feature_search2_item_loading_0".equals(tag)) {
                        Object[] os = BindingAccess.mapBindings(null, view, 1, null, null);
                        ui.binding.VariantBinding binding = new ui.binding.VariantBinding(null, view, 0, 4);
                        binding.dirtyFlags = -1L;
                        ((FrameLayout) os[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_loading is invalid. Received: "));
                }
                // Native ad frame. Three views are mapped with AdCardBindingImpl.sViewsWithIds,
                // with the ConstraintLayout root at 0. The TextView at index 2 precedes the
                // MaterialCardView at index 1 in the constructor.
                case 21: {
                    if ("layout/feature_search2_item_native_ad_frame_0".equals(tag)) {
                        Object viewsWithIds = AdCardBindingImpl.sViewsWithIds;
                        Object[] os = BindingAccess.mapBindings(null, view, 3, null, AdCardBindingImpl.sViewsWithIds);
                        TextView view1 = (TextView) os[2];
                        MaterialCardView view2 = (MaterialCardView) os[1];
                        AdCardBindingImpl binding = new AdCardBindingImpl(view, view1, view2);
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) os[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_native_ad_frame is invalid. Received: "));
                }
                // News article: only the root is passed, with 0 as the second argument.
                case 22: {
                    if ("layout/feature_search2_item_news_article_0".equals(tag)) {
                        return new ItemSponsoredFeedNewsBinding(view, 0);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_news_article is invalid. Received: "));
                }
                // The alternate news article has a portrait resource and a landscape resource.
                // Both go to NewsArticleItemBinding1, with 0 for the layout/ tag and 1 for the
                // layout-land/ tag, so the orientation reaches the binding only as that integer.
                case 23: {
                    if ("layout/feature_search2_item_news_article_alt_0".equals(tag)) {
                        return new NewsArticleItemBinding1(view, 0);
                    }
                    if ("layout-land/feature_search2_item_news_article_alt_0".equals(tag)) {
                        return new NewsArticleItemBinding1(view, 1);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_news_article_alt is invalid. Received: "));
                }
                // Here the two orientations get different classes: NewsArticleItemBinding2 for
                // layout-land and NewsArticleItemBinding for layout. Both checks are exact
                // matches, so testing landscape first does not change which branch is taken.
                case 24: {
                    if ("layout-land/feature_search2_item_news_article_alt_b_0".equals(tag)) {
                        return new NewsArticleItemBinding2(view);
                    }
                    if ("layout/feature_search2_item_news_article_alt_b_0".equals(tag)) {
                        return new NewsArticleItemBinding(view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_news_article_alt_b is invalid. Received: "));
                }
                // News section chip. This is LayoutDataBinding's two-argument constructor with 3;
                // case 28 passes 4, and case 11 uses the five-argument form.
                case 25: {
                    if ("layout/feature_search2_item_news_section_chip_0".equals(tag)) {
                        return new LayoutDataBinding(view, 3);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_news_section_chip is invalid. Received: "));
                }
                // News section header: ItemNewsSectionHeaderBinding receives the root alone.
                case 26: {
                    if ("layout/feature_search2_item_news_section_header_0".equals(tag)) {
                        return new ItemNewsSectionHeaderBinding(view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_news_section_header is invalid. Received: "));
                }
                // Search history item: SearchHistoryHeaderBinding receives the root alone.
                case 27: {
                    if ("layout/feature_search2_item_search_history_0".equals(tag)) {
                        return new SearchHistoryHeaderBinding(view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_search_history is invalid. Received: "));
                }
                // Second search history item: LayoutDataBinding with 4; compare case 25.
                case 28: {
                    if ("layout/feature_search2_item_search_history_alt_b_0".equals(tag)) {
                        return new LayoutDataBinding(view, 4);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_search_history_alt_b is invalid. Received: "));
                }
                // Large section title: ItemHeaderBinding receives the root alone.
                case 29: {
                    if ("layout/feature_search2_item_section_title_large_0".equals(tag)) {
                        return new ItemHeaderBinding(view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_section_title_large is invalid. Received: "));
                }
                // Small section title. This is FlowRecyclerBinding's single-argument constructor,
                // whereas case 34 maps the FlowRecyclerView and passes it to the two-argument
                // form.
                case 30: {
                    if ("layout/feature_search2_item_section_title_small_0".equals(tag)) {
                        return new FlowRecyclerBinding(view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_section_title_small is invalid. Received: "));
                }
                // Sponsored link chip: VariantBinding with 6, the last of the four calls noted at
                // case 10.
                case 31: {
                    if ("layout/feature_search2_item_sponsored_link_chip_0".equals(tag)) {
                        return new VariantBinding(view, 6);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_sponsored_link_chip is invalid. Received: "));
                }
                // Sponsored link icon: ContentCardBinding with 1. Case 33 passes 0 to the same
                // constructor.
                case 32: {
                    if ("layout/feature_search2_item_sponsored_link_icon_0".equals(tag)) {
                        return new ContentCardBinding(view, 1);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_sponsored_link_icon is invalid. Received: "));
                }
                // Alternate sponsored link icon: ContentCardBinding with 0.
                case 33: {
                    if ("layout/feature_search2_item_sponsored_link_icon_alt_0".equals(tag)) {
                        return new ContentCardBinding(view, 0);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_sponsored_link_icon_alt is invalid. Received: "));
                }
                // Sponsored links group. Two views are mapped with no id table: a MaterialCardView
                // root and the FlowRecyclerView at index 1. Both have their tags cleared, and the
                // binding keeps its bits in dirtyFlags.
                case 34: {
                    if ("layout/feature_search2_item_sponsored_links_group_0".equals(tag)) {
                        Object[] os = BindingAccess.mapBindings(null, view, 2, null, null);
                        FlowRecyclerView view1 = (FlowRecyclerView) os[1];
                        FlowRecyclerBinding binding = new FlowRecyclerBinding(view, view1);
                        binding.dirtyFlags = -1L;
                        ((MaterialCardView) os[0]).setTag(null);
                        view1.setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_sponsored_links_group is invalid. Received: "));
                }
                // Sponsored links row. One view is mapped, and index 0 is cast to RecyclerView, so
                // the root is the list itself. The RecyclerView comes first in the constructor and
                // the root view second, and its tag is cleared through recyclerView.
                case 35: {
                    if ("layout/feature_search2_item_sponsored_links_row_0".equals(tag)) {
                        RecyclerView view1 = (RecyclerView) BindingAccess.mapBindings(null, view, 1, null, null)[0];
                        RecyclerViewBinding binding = new RecyclerViewBinding(view1, view);
                        binding.mDirtyFlags = -1L;
                        binding.recyclerView.setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_sponsored_links_row is invalid. Received: "));
                }
                // Grid row. Portrait and landscape resources are built by identical steps and
                // differ only in RecyclerGridBinding's last argument: 0 for layout/ and 1 for
                // layout-land/.
                case 36: {
                    if ("layout/feature_search2_item_sponsored_links_row_alt_0".equals(tag)) {
                        Object[] os = BindingAccess.mapBindings(null, view, 2, null, null);
                        RecyclerView view1 = (RecyclerView) os[1];
                        RecyclerGridBinding binding = new RecyclerGridBinding(view, view1, 0);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) os[0]).setTag(null);
                        binding.recyclerView.setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    // Landscape branch, identical to the one above apart from the 1; change both
                    // branches together.
                    if ("layout-land/feature_search2_item_sponsored_links_row_alt_0".equals(tag)) {
                        Object[] os = BindingAccess.mapBindings(null, view, 2, null, null);
                        RecyclerView view1 = (RecyclerView) os[1];
                        RecyclerGridBinding binding = new RecyclerGridBinding(view, view1, 1);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) os[0]).setTag(null);
                        binding.recyclerView.setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_sponsored_links_row_alt is invalid. Received: "));
                }
                // List row. It follows case 36's pattern with RecyclerListBinding, passing 0 for
                // portrait and 1 for landscape. The root comes before the RecyclerView here,
                // unlike RecyclerListBinding2 in case 9.
                case 37: {
                    if ("layout/feature_search2_item_sponsored_links_row_alt_b_0".equals(tag)) {
                        Object[] os = BindingAccess.mapBindings(null, view, 2, null, null);
                        RecyclerView view1 = (RecyclerView) os[1];
                        RecyclerListBinding binding = new RecyclerListBinding(view, view1, 0);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) os[0]).setTag(null);
                        binding.recyclerView.setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    // Landscape branch, identical to the portrait one except for the final 1.
                    if ("layout-land/feature_search2_item_sponsored_links_row_alt_b_0".equals(tag)) {
                        Object[] os = BindingAccess.mapBindings(null, view, 2, null, null);
                        RecyclerView view1 = (RecyclerView) os[1];
                        RecyclerListBinding binding = new RecyclerListBinding(view, view1, 1);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) os[0]).setTag(null);
                        binding.recyclerView.setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_sponsored_links_row_alt_b is invalid. Received: "));
                }
                case 38: {
                    if ("layout/feature_search2_item_sponsored_post_0".equals(tag)) {
                        // ItemSponsoredFeedNewsBinding also serves case 22 with 0. The 1 here is the
                        // only difference between the two layouts at this level.
                        return new ItemSponsoredFeedNewsBinding(view, 1);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_sponsored_post is invalid. Received: "));
                }
                // Alternate sponsored post. SponsoredPostItemBinding serves the layout/ tag and
                // SponsoredPostCardBinding2 serves layout-land/; each receives only the root.
                case 39: {
                    if ("layout/feature_search2_item_sponsored_post_alt_0".equals(tag)) {
                        return new SponsoredPostItemBinding(view);
                    }
                    if ("layout-land/feature_search2_item_sponsored_post_alt_0".equals(tag)) {
                        return new SponsoredPostCardBinding2(view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_sponsored_post_alt is invalid. Received: "));
                }
                // Second alternate sponsored post. The layout-land/ tag yields
                // SponsoredPostDividerBinding and the layout/ tag yields SponsoredPostCardBinding.
                case 40: {
                    if ("layout-land/feature_search2_item_sponsored_post_alt_b_0".equals(tag)) {
                        return new SponsoredPostDividerBinding(view);
                    }
                    if ("layout/feature_search2_item_sponsored_post_alt_b_0".equals(tag)) {
                        return new SponsoredPostCardBinding(view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_sponsored_post_alt_b is invalid. Received: "));
                }
                // Search suggestion row: ItemActionBinding receives the root alone.
                case 41: {
                    if ("layout/feature_search2_item_suggest_0".equals(tag)) {
                        return new ItemActionBinding(view);
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_suggest is invalid. Received: "));
                }
                // Trending searches. This has the same shape as case 17 but uses ContainerBinding
                // and its own sViewsWithIds. The LinearLayout at index 1 is the only child view
                // handed to the constructor, and only the root tag is cleared.
                case 42: {
                    if ("layout/feature_search2_item_trending_searches_0".equals(tag)) {
                        Object viewsWithIds = ContainerBinding.sViewsWithIds;
                        Object[] os = BindingAccess.mapBindings(null, view, 2, null, ContainerBinding.sViewsWithIds);
                        LinearLayout layout = (LinearLayout) os[1];
                        ContainerBinding binding = new ContainerBinding(view, layout);
                        binding.mDirtyFlags = -1L;
                        ((LinearLayout) os[0]).setTag(null);
                        BindingAccess.setRootTag(binding, view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException(CommonHelpers.concatObject(tag, "The tag for feature_search2_item_trending_searches is invalid. Received: "));
                }
                // Reached only if the table held a number outside 1 to 42; the method then falls
                // through to the null below, as for a foreign layout.
                default:
                    break;
            }
        }
        // Null means this mapper produced no binding for the given layout id.
        return null;
    }

    /**
     * Multi-root variant. It applies the tag rule only to views[0], and only for layouts in the
     * table; it returns null for every input. An empty array skips the check entirely, so it also
     * gives null without an exception.
     */
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent mapper, View[] views, int layoutId) {
        if (views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    /** No layout of this module is looked up by its tag. */
    @Override
    public int getLayoutId(String tag) {
        // Any tag, including null or an empty string, gives 0.
        return 0;
    }

    /**
     * Returns null for every id, so this mapper supplies no names for binding variable ids.
     */
    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }

    /**
     * Lists the mappers this one relies on: the androidx base adapters mapper and the core UI
     * module's mapper. Each call builds a new list holding two fresh instances, so callers get no
     * shared objects between calls.
     */
    @Override
    public final List collectDependencies() {
        // Capacity 2 matches the two mappers added below; adding another dependency only grows the
        // list.
        List output = new ArrayList(2);
        output.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        output.add(new com.ralvolia.core.ui.databinding.DataBinderMapperImpl());
        return output;
    }
}
