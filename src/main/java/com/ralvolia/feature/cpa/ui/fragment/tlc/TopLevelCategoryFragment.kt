/*
 * Shows the offers for one app category, named by the "app_category_name" argument: a carousel of
 * up to five featured offers from that category, then one row per subcategory. Two item adapters
 * are each wrapped by a native ad adapter, and the two wrappers are joined in one concat adapter.
 * That adapter is shared with TopLevelItemDecoration, which maps list positions back through it to
 * decide spacing. The ad wrappers are built lazily on first use in onCreateView, asked for ads
 * there, and released in onDestroy. Offer and chip clicks are passed on to the host activity.
 */
package com.ralvolia.feature.cpa.ui.fragment.tlc

import app.ads.NativeAdAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.ConcatAdapter
import app.binding.AbstractProgressListBinding
import com.amplitude.android.utilities.f_2
import com.ralvolia.core.ads.view.EetNativeAdSize
import com.ralvolia.core.network.ErrorState
import com.ralvolia.core.network.Loading
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.core.search.data.model.CpaCategoryItem
import com.ralvolia.core.search.data.model.CpaOffer
import com.google.android.material.chip.Chip
import app.cpa.CpaLayoutRes
import app.cpa.CpaStyleRes
import androidx.databinding.DataBindingUtil
import app.cpa.items.CategoryChipListener
import app.cpa.items.CpaOfferListener
import app.cpa.items.CpaCarouselItem
import app.cpa.items.CpaCategoryItem2 as CategoryListItem
import recycler.ItemAdapter
import ui.resources.StringRes
import app.util2.ComposeUtils

class TopLevelCategoryFragment : Fragment(), CategoryChipListener,
    CpaOfferListener {
    /**
     * Koin's activityViewModel gives the instance scoped to the host activity, not to this
     * fragment.
     */
    private val viewModel: TopLevelCategoryViewModel by activityViewModel()
    lateinit var binding: AbstractProgressListBinding

    /**
     * Holds the single carousel item; the banner wrapper places its ad relative to this list, at
     * insert position 1 with Int.MAX_VALUE as the repeat interval.
     */
    val bannerAdapter = ItemAdapter(this)
    /**
     * Lazy because requireActivity and getString need an attached fragment, so the wrapper cannot
     * be built while the fragment is constructed.
     */
    val bannerAdLoader = lazy {
        NativeAdAdapter(
            activity = requireActivity(),
            originalAdapter = bannerAdapter,
            adSize = EetNativeAdSize.BANNER,
            adUnitId = getString(StringRes.admob_native_banner),
            screenName = f_2.E(requireActivity()),
            eventSuffix = "",
            additionalAttributes = emptyMap(),
            insertPosition = 1,
            repeatInterval = Int.MAX_VALUE,
        )
    }
    /**
     * Holds one subcategory row per entry, wrapped by the medium ad adapter with ads from position
     * 3 and a repeat interval of 4.
     */
    val offersAdapter = ItemAdapter(this)
    val mediumAdLoader = lazy {
        NativeAdAdapter(
            activity = requireActivity(),
            originalAdapter = offersAdapter,
            adSize = EetNativeAdSize.MEDIUM,
            adUnitId = getString(StringRes.admob_native),
            screenName = f_2.E(requireActivity()),
            eventSuffix = "",
            additionalAttributes = emptyMap(),
            insertPosition = 3,
            repeatInterval = 4,
        )
    }

    /**
     * With isolated view types off, the child adapters share one view type space and view holder
     * pool, so equal type ids in the two wrappers must mean the same kind of view.
     */
    val concatAdapter = lazy {
        ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(),
            bannerAdLoader.value,
            mediumAdLoader.value,
        )
    }

    /**
     * Does nothing when the host activity does not implement the listener.
     */
    override fun onOfferClick(v: View, cpaOffer: CpaOffer, position: Int) {
        (requireActivity() as? CpaOfferListener)?.onOfferClick(v, cpaOffer, position)
    }

    override fun onCategoryClick(v: Chip, category: CpaCategoryItem, position: Int) {
        (requireActivity() as? CategoryChipListener)
            ?.onCategoryClick(v, category, position)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here, because the fragment returns the root and the
        // fragment manager adds it.
        binding = DataBindingUtil.inflate<AbstractProgressListBinding>(
            inflater, CpaLayoutRes.feature_cpa_fragment_top_level_category, container, false,
        ).apply {
            // Ties bindings to the view lifecycle, so they stop updating once the view is
            // destroyed.
            this.lifecycleOwner = viewLifecycleOwner
            setAdapter(concatAdapter.value)
            // Mode 0: 16dp left, right and bottom spacing on native ad slots only.
            recyclerView.addItemDecoration(
                TopLevelItemDecoration(
                    this@TopLevelCategoryFragment,
                    ComposeUtils.dpToPx(16),
                    ComposeUtils.dpToPx(16),
                    ComposeUtils.dpToPx(16),
                )
            )
            // Mode 1: 16dp bottom spacing under each subcategory row.
            recyclerView.addItemDecoration(
                TopLevelItemDecoration(
                    this@TopLevelCategoryFragment,
                    ComposeUtils.dpToPx(16),
                )
            )
        }
        // Requested after the adapters are attached to the list, on every view creation.
        bannerAdLoader.value.requestAdsIfConsented()
        mediumAdLoader.value.requestAdsIfConsented()
        return binding.root
    }

    /**
     * Released in onDestroy rather than onDestroyView, so the same wrappers serve every view the
     * fragment recreates.
     */
    override fun onDestroy() {
        bannerAdLoader.value.release()
        mediumAdLoader.value.release()
        super.onDestroy()
    }

    /**
     * The default inflater is replaced, so every view this fragment inflates uses the Cpa theme
     * whatever the activity's theme is.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val contextThemeWrapper = ContextThemeWrapper(
            requireActivity(),
            CpaStyleRes.Theme_EET_Activity_Cpa
        )
        return LayoutInflater.from(contextThemeWrapper)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the argument nothing is loaded and the progress bar stays visible.
        arguments?.getString("app_category_name")?.let { categoryName ->
            val model = viewModel

            // A new liveData block is built on each view creation and runs while the view
            // lifecycle observer is active.
            liveData {
                emit(Loading(null))
                // A failed request or an unparseable body becomes a failed Result instead of a
                // crash; a null body yields null offers.
                val offersResult = kotlin.runCatching {
                    model.cpaOffersRepository.cpaOffersService.api.loadDrawerOffers(50).body()
                }
                // Example: of 50 drawer offers, 8 match the category and have a featured image;
                // take(5) keeps the first 5.
                val offers = offersResult.getOrNull()?.offers?.filter { item ->
                    item.appCategory == categoryName && item.featuredImage.isNotEmpty()
                }?.take(5)
                when {
                    offers.isNullOrEmpty() -> {
                        // Reached both on failure and when nothing matched; in the second case the
                        // wrapped cause is null.
                        emit(ErrorState(RuntimeException(offersResult.exceptionOrNull()), null))
                    }

                    else -> {
                        // Looks up the category by name and groups its offers by subcategory;
                        // toSortedMap orders the rows by subcategory key, and an unknown category
                        // name gives an empty map, so only the carousel shows.
                        val chips = kotlin.runCatching {
                            model.cpaOffersRepository.cpaOffersService.api.getCategories().body()?.find {
                                it.name == categoryName
                            }?.let { category ->
                                model.getOffers(category.id.toInt())
                                    .groupBy {
                                        it.subCategory
                                    }
                                    .toSortedMap()
                            } ?: mapOf()
                        }.getOrElse {
                            // A failure here, including an id that toInt cannot parse, ends the
                            // block so no success is emitted after the error.
                            emit(ErrorState(RuntimeException(it), null))
                            return@liveData
                        }
                        emit(
                            NetworkSuccess(
                                TlcUiState(
                                    offers = offers,
                                    chips = chips
                                )
                            )
                        )
                    }
                }
            }.observe(viewLifecycleOwner) {
                // Loading leaves the progress bar as it is.
                when (it) {
                    is Loading -> {

                    }

                    is ErrorState -> {
                        binding.progressBar.visibility = View.GONE
                    }

                    is NetworkSuccess -> {
                        binding.progressBar.visibility = View.GONE
                        // The data is the TlcUiState the builder emits with NetworkSuccess.
                        val state = it.data as TlcUiState
                        // The featured offers lead as a carousel; each subcategory is a row.
                        bannerAdapter.submitList(listOf(CpaCarouselItem(state.offers, this)))
                        // Row order follows the sorted map, so subcategories appear in key order.
                        offersAdapter.submitList(state.chips.map { (subCategory, offers) -> CategoryListItem(subCategory, offers, this) })
                    }
                }
            }
        }
    }
}
