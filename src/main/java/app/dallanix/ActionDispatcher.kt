/*
 * Turns one function type into many small callbacks, chosen by an integer kind set at
 * construction, with up to three captured values. Depending on kind, invoke drops a failed ad from
 * a LoadedAdRegistry, registers a lifecycle observer, launches an in-app review, fills analytics
 * parameter maps, adds rows to Compose lazy lists, submits a search query or answers header
 * lookups for Ktor content. The argument and the captured values are cast to the types that branch
 * expects.
 */
package app.dallanix

import analytics.CleanupTask
import analytics.LifecycleDispatcher
import android.app.Activity
import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.f0_2
import androidx.compose.runtime.h0_2
import androidx.compose.runtime.internal.a_2
import androidx.lifecycle.LifecycleOwner
import cards.CardDetails
import cards.CardModel
import com.amplitude.android.utilities.f_2
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.ralvolia.api.weather.model.OneCall
import com.ralvolia.api.weather.model.Units
import com.ralvolia.core.ads.fullscreen.models.AdError
import com.ralvolia.core.iap.BillingService
import com.ralvolia.core.search.data.model.SponsoredLink
import com.ralvolia.core.ui.components.flow.FlowItemsHolder
import com.ralvolia.core.ui.components.flow.FlowListHolder
import com.ralvolia.core.ui.components.flow.FlowSlotLambda
import com.ralvolia.feature.search2_alt_b.ui.main.components.SearchComposables
import com.ralvolia.feature.weather.action.EntryKeySelector
import com.ralvolia.feature.weather.action.WeatherActionCardProvider
import com.ralvolia.feature.weather.ui.components.DailyForecastLambdaHolder
import com.ralvolia.feature.weather.ui.components.HourlyCardItem
import com.ralvolia.feature.weather.ui.components.HourlyForecastLambdaHolder
import com.ralvolia.feature.weather.ui.components.HourlyListItem
import com.ralvolia.feature.weather.ui.components.`ViewMoreDailyScreenKt$ViewMoreDailyScreen$2$invoke$lambda$3$lambda$2$$inlined$itemsIndexed$default$2`
import com.ralvolia.feature.weather.ui.components.`ViewMoreDailyScreenKt$ViewMoreDailyScreen$2$invoke$lambda$3$lambda$2$$inlined$itemsIndexed$default$3`
import com.ralvolia.news.core.ui.compose.browse.BrowseSourcesViewModel
import com.ralvolia.news.core.ui.compose.browse.SourceStateMapper
import com.ralvolia.news.core.ui.compose.browse.`BrowseSourcesContentKt$BrowseSourcesContent$2$3$invoke$lambda$8$lambda$7$$inlined$items$default$1`
import com.ralvolia.news.core.ui.compose.browse.`BrowseSourcesContentKt$BrowseSourcesContent$2$3$invoke$lambda$8$lambda$7$$inlined$items$default$2`
import com.ralvolia.news.core.ui.compose.browse.`BrowseSourcesContentKt$BrowseSourcesContent$2$3$invoke$lambda$8$lambda$7$$inlined$items$default$3`
import com.ralvolia.news.core.ui.compose.browse.`BrowseSourcesContentKt$BrowseSourcesContent$2$3$invoke$lambda$8$lambda$7$$inlined$items$default$4`
import com.ralvolia.news.core.ui.compose.location.LocationSearchViewModel
import com.ralvolia.news.core.ui.compose.location.`LocationSearchContentKt$LocationSearchContent$2$3$invoke$lambda$6$lambda$5$$inlined$items$default$1`
import com.ralvolia.news.core.ui.compose.location.`LocationSearchContentKt$LocationSearchContent$2$3$invoke$lambda$6$lambda$5$$inlined$items$default$2`
import com.ralvolia.news.core.ui.compose.location.`LocationSearchContentKt$LocationSearchContent$2$3$invoke$lambda$6$lambda$5$$inlined$items$default$3`
import com.ralvolia.news.core.ui.compose.location.`LocationSearchContentKt$LocationSearchContent$2$3$invoke$lambda$6$lambda$5$$inlined$items$default$4`
import com.ralvolia.news.core.ui.compose.search.SearchInputViewModel
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import io.ktor.http.content.OutgoingContent
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.tasks.TasksKt
import listeners.TaskCompleteListener
import review.ReviewFlowCallback
import timber.log.Timber

/**
 * Single-argument callback whose behaviour is selected by [kind]; the captured values are kept in
 * [first], [second] and [third].
 */
class ActionDispatcher : (Any?) -> Any?
{
    /**
     * Picks the branch in invoke; any value with no branch of its own, including 9, reaches the
     * else branch.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(
        content: OutgoingContent,
        headerLookup: (String) -> String?,
        valuesLookup: (String) -> List<String>?,
    )
    {
        // This constructor is the only one that fixes kind itself, so header lookups cannot be
        // built with another kind by mistake.
        kind = 18
        first = content
        second = headerLookup
        third = valuesLookup
    }

    /**
     * The next constructor takes the same four values in a different order, and its third value
     * must be a String.
     */
    constructor(first: Any?, kind: Int, second: Any?, third: Any?)
    {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(first: Any?, third: String, second: Any?, kind: Int)
    {
        this.kind = kind
        this.first = first
        this.third = third
        this.second = second
    }

    /**
     * The casts are not checked when the object is built, so a wrong captured value or argument
     * throws ClassCastException only when invoke runs that branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any?
    {
        // Every branch returns a value: Unit for side-effect branches, or the delegate's or
        // lookup's result.
        when (kind)
        {
            // Kinds 0, 1 and 2 differ only in which registry map they clear: reward, app-open or
            // interstitial.
            0 ->
            {
                val onError = first as (AdError) -> Unit
                val registry = second as LoadedAdRegistry
                val key = third as String
                // The error callback runs before the entry is removed, so it still sees the failed
                // ad registered; once removed, the matching isLoaded check for that key returns
                // false.
                onError(arg as AdError)
                registry.rewardAds.remove(key)
                return Unit
            }

            1 ->
            {
                val onError = first as (AdError) -> Unit
                val registry = second as LoadedAdRegistry
                val key = third as String
                onError(arg as AdError)
                registry.appOpenAds.remove(key)
                return Unit
            }

            2 ->
            {
                val onError = first as (AdError) -> Unit
                val registry = second as LoadedAdRegistry
                val key = third as String
                onError(arg as AdError)
                registry.interstitialAds.remove(key)
                return Unit
            }

            // Used as a DisposableEffect body: the argument is cast but not otherwise used.
            3 ->
            {
                val owner = first as LifecycleOwner
                val eventName = third as String
                val onEvent = second as () -> Unit
                arg as DisposableEffectScope
                val observer = LifecycleDispatcher(0, eventName, onEvent)
                // The observer is added at once, and the returned CleanupTask is the effect's
                // result.
                owner.lifecycle.addObserver(observer)
                return CleanupTask(1, owner, observer)
            }

            // Runs when requesting review info succeeds; the callback is not called here but
            // through the completion listener attached to the launched flow.
            4 ->
            {
                val manager = first as ReviewManager
                val activity = second as Activity
                val callback = third as ReviewFlowCallback
                val info = arg as ReviewInfo
                Timber.d("requestAppReview[REQUEST] - onSuccess reviewInfo=$info")
                Timber.d("requestAppReview: launching review flow...")
                manager.launchReviewFlow(activity, info).addOnCompleteListener(TaskCompleteListener(callback, 20))
                return Unit
            }

            // Kinds 5 and 6 pass the map straight to BillingService and return whatever it
            // returns.
            5 -> return BillingService.purchaseEventParams(
                first as BillingResult,
                second as Purchase,
                third as BillingService,
                arg as MutableMap<String, Any?>,
            )

            6 -> return BillingService.productEventParams(
                first as BillingResult,
                second as ProductDetails.OneTimePurchaseOfferDetails,
                third as ProductDetails,
                arg as MutableMap<String, Any?>,
            )

            // Three entries are written into the caller's map, replacing any values already under
            // those keys.
            7 ->
            {
                val activity = first as com.ralvolia.feature.search2.ui.main.SearchActivity
                val link = second as SponsoredLink
                val id = third as String
                val params = arg as MutableMap<String, Any?>
                params["screen_name"] = f_2.E(activity)
                params["brand"] = link.brand
                params["id"] = id
                return Unit
            }

            8 ->
            {
                // Each invoke appends one more interval to scope.intervals, so running it twice on
                // the same holder lists the items twice.
                val items = first as List<*>
                val primaryContent = second as Function2<*, *, *>
                val secondaryContent = third as Function2<*, *, *>
                val scope = arg as FlowListHolder
                // The two content functions are wrapped together and then placed in a slot before
                // the interval is built from them.
                val itemContent = a_2(1768629399, SearchComposables(0, primaryContent, secondaryContent), true)
                val slot = FlowSlotLambda(itemContent, 1)
                val slotContent = a_2(1761995094, slot, true)
                scope.intervals.add(FlowItemsHolder(items, null, slotContent))
                return Unit
            }

            // Kind 9, the search3 action card click's parameters, is app.dallanix.ActionCardClickParams.

            10 -> return WeatherActionCardProvider.applyCardModel(
                first as h0_2,
                second as CardModel,
                third as Context,
                arg as Triple<*, *, *>,
            )

            // Same as kind 10, except the card is described by CardDetails instead of CardModel.
            11 -> return WeatherActionCardProvider.applyCardDetails(
                first as h0_2,
                second as CardDetails,
                third as Context,
                arg as Triple<*, *, *>,
            )

            // Adds one header item and then one item per daily entry, with no keys, so rows are
            // identified by position; for seven daily entries the list gets eight items.
            12 ->
            {
                val call = first as OneCall
                val units = second as Units
                val expandedState = third as f0_2
                val scope = arg as LazyListScope
                scope.item(content = DailyForecastLambdaHolder.headerContent)
                val daily = call.daily
                val size = daily.size
                val contentType = `ViewMoreDailyScreenKt$ViewMoreDailyScreen$2$invoke$lambda$3$lambda$2$$inlined$itemsIndexed$default$2`(daily)
                val rowContent = `ViewMoreDailyScreenKt$ViewMoreDailyScreen$2$invoke$lambda$3$lambda$2$$inlined$itemsIndexed$default$3`(
                    daily,
                    units,
                    expandedState,
                )
                val itemContent = a_2(-1091073711, rowContent, true)
                // The contentType and row content both take the same daily list, so they stay in
                // step for every index below size.
                scope.items(size, null, contentType, itemContent)
                return Unit
            }

            // Always adds exactly three items, in this order: header, hourly list, hourly cards.
            13 ->
            {
                val call = first as OneCall
                val units = second as Units
                val selectedState = third as h0_2
                val scope = arg as LazyListScope
                scope.item(content = HourlyForecastLambdaHolder.headerContent)
                // The list item and the card item both receive selectedState, which lets a
                // selection made in one show up in the other.
                val listItem = HourlyListItem(call, units, selectedState)
                scope.item(content = a_2(-453864105, listItem, true))
                val cardItem = HourlyCardItem(units, selectedState)
                scope.item(content = a_2(-277535848, cardItem, true))
                return Unit
            }

            // Builds error event parameters for a failed request to uri.
            14 ->
            {
                val error = first as Throwable
                val uri = third as String
                val extraParams = second as Map<String, Any?>?
                val params = arg as MutableMap<String, Any?>
                // A null message is written as an empty string, so the key is always present.
                params["error_message"] = error.message ?: ""
                params["uri"] = uri
                // Extra parameters are added last, so an "error_message" or "uri" among them
                // replaces the values set above.
                if (extraParams != null)
                {
                    params.putAll(extraParams)
                }
                return Unit
            }

            // Rows are keyed by SourceStateMapper, so a source keeps its row when the list is
            // reordered.
            15 ->
            {
                val sources = first as List<*>
                val onSourceClick = second as Function1<*, *>
                val viewModel = third as BrowseSourcesViewModel
                val scope = arg as LazyListScope
                val keyMapper = SourceStateMapper(0)
                val typeMapper = `BrowseSourcesContentKt$BrowseSourcesContent$2$3$invoke$lambda$8$lambda$7$$inlined$items$default$1`.INSTANCE
                val size = sources.size
                val key = `BrowseSourcesContentKt$BrowseSourcesContent$2$3$invoke$lambda$8$lambda$7$$inlined$items$default$2`(keyMapper, sources)
                val contentType = `BrowseSourcesContentKt$BrowseSourcesContent$2$3$invoke$lambda$8$lambda$7$$inlined$items$default$3`(typeMapper, sources)
                val rowContent = `BrowseSourcesContentKt$BrowseSourcesContent$2$3$invoke$lambda$8$lambda$7$$inlined$items$default$4`(
                    sources,
                    onSourceClick,
                    viewModel,
                )
                val itemContent = a_2(-632812321, rowContent, true)
                scope.items(size, key, contentType, itemContent)
                return Unit
            }

            16 ->
            {
                val locations = first as Map<*, *>
                val onLocationClick = second as Function1<*, *>
                val viewModel = third as LocationSearchViewModel
                val scope = arg as LazyListScope
                // The map's entries are copied into a list in the map's own iteration order, which
                // fixes row order and gives indexed access.
                val entries = locations.entries.toList()
                val keyMapper = EntryKeySelector(18)
                val typeMapper = `LocationSearchContentKt$LocationSearchContent$2$3$invoke$lambda$6$lambda$5$$inlined$items$default$1`.INSTANCE
                val size = entries.size
                val key = `LocationSearchContentKt$LocationSearchContent$2$3$invoke$lambda$6$lambda$5$$inlined$items$default$2`(keyMapper, entries)
                val contentType = `LocationSearchContentKt$LocationSearchContent$2$3$invoke$lambda$6$lambda$5$$inlined$items$default$3`(typeMapper, entries)
                val rowContent = `LocationSearchContentKt$LocationSearchContent$2$3$invoke$lambda$6$lambda$5$$inlined$items$default$4`(
                    entries,
                    onLocationClick,
                    viewModel,
                )
                val itemContent = a_2(-632812321, rowContent, true)
                scope.items(size, key, contentType, itemContent)
                return Unit
            }

            17 ->
            {
                val onSearch = first as (String) -> Unit
                val viewModel = second as SearchInputViewModel
                val queryState = third as h0_2
                // An empty query changes nothing: no search runs and the state is left as it was.
                val query = arg as String
                if (query.length > 0)
                {
                    // The search callback gets the query before the field is cleared.
                    onSearch(query)
                    queryState.value = ""
                    val selection = viewModel.selectedItem
                    // The selection is written only when one exists, so no needless state write
                    // happens.
                    if (selection.value != null)
                    {
                        selection.value = null
                    }
                }
                return Unit
            }

            // Answers a header request for the wrapped content, always as a String.
            18 ->
            {
                val content = first as OutgoingContent
                val headerLookup = second as (String) -> String?
                val valuesLookup = third as (String) -> List<String>?
                val header = arg as String
                // Content-Length and Content-Type come only from the content's own properties, and
                // an unknown value becomes an empty string instead of a fallback lookup.
                if (header == "Content-Length")
                {
                    return content.contentLength?.toString() ?: ""
                }
                if (header == "Content-Type")
                {
                    return content.contentType?.toString() ?: ""
                }
                // User-Agent is taken from the content's headers first, then from headerLookup,
                // and last the fixed "Ktor client".
                if (header == "User-Agent")
                {
                    return content.headers["User-Agent"]
                        ?: headerLookup("User-Agent")
                        ?: "Ktor client"
                }
                // Any other header falls back to valuesLookup only when the content's headers have
                // no entry for it; values are joined with ";", so ["a", "b"] gives "a;b" and no
                // values give "".
                val values = content.headers.getAll(header)
                    ?: valuesLookup(header)
                    ?: emptyList()
                return values.joinToString(";")
            }

            else -> return TasksKt.a(
                first as CancellationTokenSource,
                second as Deferred<*>,
                third as TaskCompletionSource<*>,
                arg as Throwable?,
            )
        }
    }
}
