/*
 * Shows a native ad inside a card frame, keeping one ad view and one loader per adapter position
 * in the provider's views and loaders maps. bind clears the frame, reserves the ad's height and
 * asks getAdView for a view, showing disclaimer text when it gets none. getAdView reuses a stored
 * view, takes one from the search ads cache, or starts a loader whose callbacks are built with the
 * key, provider and position.
 */
package app.ui.list

import android.content.Context
import android.view.View
import app.extensions.removeFromParent
import app.news.ui.ScreenContentLambda
import app.review.MultiCaseCallback
import app.search.res.FeatureSearchLayouts
import app.ui.binding.AdCardBinding
import units.dpToPx
import adapter.AdapterItem
import adapter.BindableItem
import adapter.DiffItem
import com.bumptech.glide.c_2
import com.ralvolia.core.ads.nativead.NativeAdLoaderImpl
import com.ralvolia.core.ads.nativead.NativeAdManager
import com.ralvolia.core.ads.nativead.NativeAdState
import com.ralvolia.core.ads.view.EetNativeAdSize
import com.ralvolia.feature.games.GamesActionDispatcher
import com.ralvolia.feature.search2.ads.cache.SearchAdsCache
import feature.binding.BindingViewHolder
import timber.log.Timber
import ui.resources.IdRes

class NativeAdItem(
    val adProvider: NativeAdState,
    val adSize: EetNativeAdSize
) : AdapterItem, DiffItem, BindableItem {
    val layoutId = FeatureSearchLayouts.feature_search2_item_native_ad_frame

    override fun bind(holder: BindingViewHolder) {
        Timber.d("bind: ${holder.bindingAdapterPosition}")
        val binding = holder.binding as AdCardBinding

        // A recycled holder may still hold an earlier ad view, found by its id, so it is detached
        // first.
        binding.frameCard.findViewById<View?>(IdRes.ad_view)?.removeFromParent()

        // Keeps the card at the ad's height in pixels while no ad view is attached.
        binding.frameCard.minimumHeight = dpToPx(adSize.height)

        val adView = getAdView(holder.itemView.context, holder.bindingAdapterPosition)
        if (adView != null) {
            Timber.d("bind: ${holder.bindingAdapterPosition} $adView")
            // A View can have only one parent, and addView throws if the view is still attached
            // elsewhere.
            adView.removeFromParent()

            binding.disclaimerText.visibility = View.GONE
            binding.frameCard.addView(adView.apply {
                // This id lets the next bind find and remove the view.
                id = IdRes.ad_view
            })
        } else {
            Timber.d("bind: ${holder.bindingAdapterPosition} null")
            binding.disclaimerText.visibility = View.VISIBLE
        }
    }

    // Returns the view already bound to this position, else takes a preloaded ad from the cache,
    // else starts loading a new ad and returns null for now.
    private fun getAdView(context: Context, position: Int): View? {
        val provider = adProvider as NativeAdManager
        // If c_2.F returns false for the context, the row gets no ad and nothing is loaded.
        if (!c_2.F(context)) {
            return null
        }
        // For screenName "search" and position 3 the key is "search:3".
        val key = "${provider.screenName}:$position"
        Timber.d("getAdView: $key")
        val existing = provider.views[position]
        if (existing != null) {
            return existing
        }
        // A loader without a view means a load is still running, so the lookup just found null is
        // returned and no second loader starts.
        if (provider.loaders[position] != null) {
            Timber.d("getAdView: ad is already loaded or loading, $key")
            return provider.views[position]
        }
        val cache = provider.cache
        if (cache != null) {
            val searchCache = cache as SearchAdsCache
            // Pruning, taking and refilling happen under one lock on the queue.
            val preloaded = synchronized(searchCache.preloadedAds) {
                // Drops each queued ad for which GamesActionDispatcher(12) returns true before one
                // is taken.
                searchCache.preloadedAds.removeAll { GamesActionDispatcher(12)(it) as Boolean }
                // remove() throws on an empty queue, and runCatching turns that into null.
                val ad = runCatching { searchCache.preloadedAds.remove() }.getOrNull()
                Timber.d("dequeue: $ad")
                // The cache is asked to refill after every dequeue, even an empty one.
                searchCache.replenishAds()
                ad
            }
            if (preloaded != null) {
                Timber.d("getAdView: found preloaded ad, $key")
                // Saving both under this position lets the next bind return at the views check.
                provider.loaders[position] = preloaded.adLoader
                provider.views[position] = preloaded.adView
                return preloaded.adView
            }
        }
        Timber.d("getAdView: loading new ad, $key")
        val onLoaded = ScreenContentLambda(key, provider, position, 2)
        val loader = NativeAdLoaderImpl(
            context,
            provider.adSource,
            { ad, view -> onLoaded(ad, view) },
            MultiCaseCallback(key, provider, position, 1)
        )
        loader.loadAd(context)
        // Storing the loader right away makes later binds of this position wait instead of loading
        // again.
        provider.loaders[position] = loader
        // This bind shows the disclaimer text.
        return null
    }

    override fun viewType(): Int {
        return layoutId
    }

    override fun areItemsTheSame(newItem: AdapterItem): Boolean {
        // Ad rows with the same provider and size count as the same item.
        return newItem is NativeAdItem &&
                adProvider == newItem.adProvider && adSize == newItem.adSize
    }

    override fun areContentsTheSame(newItem: AdapterItem): Boolean {
        // Once items match, the same layout counts as unchanged content.
        return layoutId == newItem.viewType()
    }
}
