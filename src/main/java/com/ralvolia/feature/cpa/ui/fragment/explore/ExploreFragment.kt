/*
 * Shows a featured carousel of top-rated offers, then category chips with the chosen category's
 * offers, with two native ad adapters around them. Both the LiveData observer and chip clicks lead
 * into submitSections, which rebuilds the lists of featuredAdapter and categoriesAdapter. Those
 * two adapters are never added to the RecyclerView themselves. Each is handed to a
 * NativeAdAdapter, and only the ad adapters are joined in concatAdapter, banner first. Ads are
 * requested each time the view is created and released only in onDestroy.
 */
package com.ralvolia.feature.cpa.ui.fragment.explore

import app.cpa.CpaLayoutRes
import androidx.databinding.DataBindingUtil
import ui.resources.StringRes
import app.ads.NativeAdAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import app.binding.AbstractProgressRecyclerBinding
import com.amplitude.android.utilities.f_2
import com.ralvolia.core.ads.view.EetNativeAdSize
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.core.search.data.model.CpaCategoryItem
import com.ralvolia.core.search.data.model.CpaOffer
import com.ralvolia.feature.cpa.ui.CpaOfferActivity
import com.ralvolia.feature.cpa.ui.CpaOfferIntentFactory
import com.ralvolia.feature.cpa.ui.fragment.tlc.TopLevelItemDecoration
import com.google.android.material.chip.Chip
import app.cpa.CpaStyleRes
import app.cpa.items.CategoryChipListener
import app.cpa.items.CpaCarouselItem
import app.cpa.items.CpaOfferListener
import app.cpa.items.ExploreChipsItem
import app.cpa.items.LargeOfferItem
import app.cpa.items.SmallOfferItem
import org.koin.androidx.viewmodel.ext.android.viewModel
import recycler.ItemAdapter
import app.ui.spacing.HeightModel
import units.dp

class ExploreFragment : Fragment(), ExploreContent {

    private val viewModel: ExploreViewModel by viewModel()
    val featuredAdapter by lazy { ItemAdapter(this) }

    /**
     * Built on first access in onCreateView; requireActivity would throw if this were touched
     * before the fragment is attached.
     */
    private val bannerAd by lazy {
        NativeAdAdapter(
            requireActivity(),
            featuredAdapter, EetNativeAdSize.BANNER,
            getString(StringRes.admob_native_banner),
            f_2.E(requireActivity()), "", emptyMap(), 1, Int.MAX_VALUE
        )
    }

    val categoriesAdapter by lazy { ItemAdapter(this) }

    private val mediumAd by lazy {
        NativeAdAdapter(
            requireActivity(), categoriesAdapter, EetNativeAdSize.MEDIUM,
            getString(StringRes.admob_native), f_2.E(requireActivity()), "", emptyMap(), 7, 7
        )
    }

    /**
     * With view-type isolation off, RecyclerView shares one view pool across both child adapters,
     * so a view type id must mean the same layout in each. The order of addAdapter sets the
     * on-screen order, with the banner section above the category section.
     */
    val concatAdapter by lazy {
        ConcatAdapter(ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()).apply {
            addAdapter(bannerAd)
            addAdapter(mediumAd)
        }
    }

    lateinit var binding: AbstractProgressRecyclerBinding

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Wraps the activity context in the CPA theme, so the layout is inflated with these styles
        // whatever theme the host activity uses.
        return LayoutInflater.from(ContextThemeWrapper(requireActivity(), CpaStyleRes.Theme_EET_Activity_Cpa))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<AbstractProgressRecyclerBinding>(
            inflater, CpaLayoutRes.feature_cpa_fragment_explore, container, false,
        ).apply {
            // Data-bound expressions follow the view lifecycle, so they stop updating once the
            // view is destroyed even if the fragment lives on.
            lifecycleOwner = viewLifecycleOwner
            setAdapter(concatAdapter)
        }
        // A fresh binding is made on every view creation, so the decoration is added once per new
        // RecyclerView and does not stack up.
        binding.recyclerView.addItemDecoration(
            TopLevelItemDecoration(this, 16.dp, 8.dp)
        )
        // Both ad requests run on every onCreateView, including after the view is recreated.
        bannerAd.requestAdsIfConsented()
        mediumAd.requestAdsIfConsented()
        return binding.root
    }

    /**
     * Releasing here rather than in onDestroyView keeps the ads alive across view recreation and
     * frees them only when the fragment itself is destroyed.
     */
    override fun onDestroy() {
        bannerAd.release()
        mediumAd.release()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loading and ErrorState values fail the safe casts and are ignored, so the lists last
        // shown stay in place.
        viewModel.uiState.observe(viewLifecycleOwner) { uiState ->
            val explore = (uiState as? NetworkSuccess<*>)?.data as? ExploreUiState ?: return@observe
            submitSections(explore.offers, explore.categories)
        }
    }

    /**
     * A host activity that implements CpaOfferListener takes the click and the fragment does
     * nothing more. Otherwise the offer screen is started with a CpaOfferIntentFactory for this
     * offer.
     */
    override fun onOfferClick(v: View, cpaOffer: CpaOffer, position: Int) {
        (requireActivity() as? CpaOfferListener)?.let {
            return it.onOfferClick(v, cpaOffer, position)
        }
        f_2.a0(CpaOfferActivity::class, requireActivity(), CpaOfferIntentFactory(cpaOffer, 2))
    }

    override fun onCategoryClick(v: Chip, category: CpaCategoryItem, position: Int) {
        (requireActivity() as? CategoryChipListener)?.let {
            return it.onCategoryClick(v, category, position)
        }

        // With no loaded ExploreUiState there is nothing to reselect, so the click is dropped.
        // Selection is changed in place on the shared CategorySection objects. For example,
        // clicking App after Game clears Game's flag and sets App's.
        val content = (viewModel.uiState.value as? NetworkSuccess<*>)?.data as ExploreUiState? ?: return
        val categories = content.categories
        categories.forEach { it.selected = it.category == category }
        submitSections(content.offers, categories)
    }


    /**
     * Each non-empty list replaces its adapter's content as a whole, and an empty list leaves that
     * section as it was. Each section ends with a zero-height HeightModel item.
     */
    fun submitSections(
        offers: List<CpaOffer>,
        categories: List<CategorySection>
    ) {
        if (offers.isNotEmpty()) {
            featuredAdapter.submitList(
                buildList {
                    add(CpaCarouselItem(offers, this@ExploreFragment))
                    add(HeightModel(0.dp))
                }
            )
        }

        if (categories.isNotEmpty()) {
            // Falls back to the first category when no section is flagged as selected.
            val selected = categories.firstOrNull { it.selected } ?: categories.first()
            // Rows of three offers alternate between small and large cards
            val categoryOffers = selected.offers.chunked(3)
                .mapIndexed { index, categoryOffers ->
                    if (index % 2 == 0) {
                        categoryOffers.map { SmallOfferItem(it) }
                    } else {
                        categoryOffers.map { LargeOfferItem(it) }
                    }
                }.flatten()
            // The chips come first, then the cards. For example, seven offers give three small
            // cards, three large cards, then one small card.
            categoriesAdapter.submitList(
                buildList {
                    add(ExploreChipsItem(categories, this@ExploreFragment))
                    addAll(categoryOffers)
                    add(HeightModel(0.dp))
                }
            )
        }
    }
}
