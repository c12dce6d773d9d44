/*
 * Packs an integer kind and four untyped slots into one single-argument function, so one class can
 * act as a banner view factory, a once-only claim on a seen key, builders for lazy grid and lazy
 * list content, and a log map filler. Each constructor fixes the kind and routes its arguments
 * into the quaternary, primary, secondary and tertiary slots in a set order. invoke then casts the
 * slots back to the types that kind expects and uses p1 as the receiver. If a constructor's slot
 * order and the casts in invoke disagree, the call fails with ClassCastException, not the
 * construction.
 */
package ads.nativead

import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import com.ralvolia.core.admob.model.AdState
import com.ralvolia.core.admob.view.BannerAdView
import com.ralvolia.core.ads.consent.AdConsentChecker
import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2.nullIfEmpty
import com.ralvolia.feature.search2_alt.ui.main.SearchHistoryViewModel
import com.ralvolia.feature.search2_alt.ui.main.SearchViewModel
import com.ralvolia.feature.search3.ui.screen.SearchScreenState
import com.ralvolia.feature.search3.ui.screen.SearchGridSpans
import com.ralvolia.feature.search3.ui.screen.SearchSuggestHandler
import com.ralvolia.feature.search3.ui.screen.BannerAdItem
import com.ralvolia.feature.search3.ui.screen.PhotoAdItem
import com.ralvolia.feature.search3.ui.screen.SearchSectionItem
import com.ralvolia.feature.search3.ui.screen.AppFeatureItem
import com.ralvolia.feature.search3.ui.screen.LorneVanItem
import com.ralvolia.feature.search3.ui.components.suggest.SuggestItemsLambda
import com.ralvolia.api.launcher.model.potd.LorneVan
import com.ralvolia.feature.search3.ui.screen.AppFeatureInfo
import app.suggest.Suggestion
import velreno.VelreNo
import com.ralvolia.news.core.ui.compose.follow.FollowCallback
import com.ralvolia.news.core.ui.compose.location.RemoveLocationAction
import com.ralvolia.news.core.ui.compose.location.CurrentLocationItem
import com.ralvolia.feature.games.GamesActionDispatcher
import com.ralvolia.news.core.ui.compose.location.SavedLocationComposableSingletons
import com.ralvolia.news.core.ui.compose.location.State as LocationState
import com.ralvolia.news.core.ui.compose.location.ManageLocationsViewModel
import com.ralvolia.feature.weather.action.MultiCaseMapper
import app.di2.IndexedFunction2
import app.di2.TrailingIconClickAction
import app.ads.ArticleColorScheme
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize

/**
 * Multi-purpose function object; [kind] selects which body [invoke] runs.
 */
class DispatchLambda(
    val kind: Int,
    val quaternary: Any?,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
) : (Any?) -> Any? {

    /**
     * Builds kind 6: savedState goes to quaternary, apiError to primary, getWeather to secondary
     * and getLocations to tertiary, which is the order the kind 6 branch casts them back in.
     */
    internal constructor(
        savedState: LocationState,
        getWeather: (Any?) -> Any?,
        getLocations: ManageLocationsViewModel,
        apiError: String,
    ) : this(6, savedState, apiError, getWeather, getLocations)

    /**
     * Builds kind 7 with email in quaternary, provider in primary, userId in secondary and newUser
     * in tertiary. Any of them may be null, because kind 7 writes an empty string in its place.
     */
    constructor(
        provider: String?,
        userId: String?,
        email: String?,
        newUser: String?,
    ) : this(7, email, provider, userId, newUser)

    /**
     * kind picks the body, and each slot's type depends on it. Any kind outside 0, 1 and 4 to 7
     * throws IllegalArgumentException.
     */
    override fun invoke(p1: Any?): Any? {
        // Kinds 0 and 1 ignore p1. Kinds 4 to 6 cast it to the lazy grid or list scope they fill,
        // and kind 7 casts it to the map it writes. Kind 0 returns the new banner view; every
        // other handled kind returns Unit.
        return when (kind) {
            0 -> {
                val context = quaternary as Context
                val adUnitId = primary as String
                val screenName = secondary as String
                val isLoaded = tertiary as MutableState<Boolean>
                // Each call builds a new banner view; View.generateViewId gives it an id that does
                // not collide with the resource-generated view ids.
                BannerAdView(context, null).apply {
                    id = View.generateViewId()
                    this.adUnitId = adUnitId
                    this.screenName = screenName
                    this.adSize = AdSize.BANNER
                    // isLoaded is true only while the latest reported state equals AdState.Loaded,
                    // so any later state change sets it back to false.
                    onStateChanged = { state -> isLoaded.value = state == AdState.Loaded }
                    // The ad is requested at once only if consent already allows it. Otherwise
                    // loadAd waits for the consent callback, which may run after this view has
                    // been returned and attached.
                    if (AdConsentChecker.canRequestAds()) {
                        loadAd()
                    } else {
                        AdConsentChecker.onConsentReady {
                            loadAd(); Unit
                        }
                    }
                }
            }

            1 -> {
                val state = quaternary as ArticleColorScheme
                val onComplete = secondary as Function1<Any?, Any?>
                val claimed = tertiary as MutableState<Boolean>
                val select = primary
                // Once claimed is true this branch does nothing, so repeated calls against the
                // same claimed flag register select at most once.
                if (!claimed.value) {
                    // onComplete runs only when add reports a new entry, and it receives the
                    // position indexOf finds for select. claimed stores whether this call added
                    // it, so a key already present leaves claimed false and the next call tries
                    // again.
                    val added = state.seenKeys.add(select)
                    if (added) onComplete(state.seenKeys.indexOf(select))
                    claimed.value = added
                }

                Unit
            }

            4 -> {
                val state = quaternary as State<List<Any?>>
                val onAppFeaturesClick = primary as Function1<Any?, Any?>
                val state2 = secondary as State<List<Any?>>
                val onPhotoOfDayClick = tertiary as Function1<Any?, Any?>
                val appFeatures =
                    p1 as LazyGridScope

                // nullIfEmpty turns an empty list into null, so with no app features the title,
                // the feature rows and the trailing ad are all left out.
                val appFeaturesItems =
                    state.value.nullIfEmpty()
                if (appFeaturesItems != null) {
                    // Lazy grid keys must be unique within the grid, so the fixed title and ad
                    // keys must differ from every key that workContext produces for a feature row.
                    appFeatures.item(
                        key = "app_features_title",
                        span = GamesActionDispatcher(20) as LazyGridItemSpanScope.() -> GridItemSpan,
                        content = SearchSectionItem as @Composable LazyGridItemScope.() -> Unit,
                    )
                    val items = state.value
                    val workContext =
                        IndexedFunction2(
                            21,
                            0.toByte(),
                        )
                    val list = SearchGridSpans(0)
                    // roomId is the row count passed to items. A list of 5 features gives indices
                    // 0 to 4, and the key, span and content lambdas each read items at that index.
                    val roomId = items.size
                    // The key, span and row of each item are taken from the same items list, so
                    // the indices they receive stay within its bounds. Items get no content type.
                    val T2 = appFeatures
                    T2.items(
                        roomId,
                        { index -> (workContext as (Any?, Any?) -> Any)(index, items[index]) },
                        { index -> list(this, index, items[index]) as GridItemSpan },
                        { null },
                    ) { index ->
                        val item = items[index] as AppFeatureInfo
                        // Keying remember on the click handler and the item keeps the same onClick
                        // across recompositions until either of them changes, so the row is not
                        // handed a new lambda on every pass.
                        val onClick = remember(onAppFeaturesClick, item) { { onAppFeaturesClick(item); Unit } }
                        AppFeatureItem(info = item, onClick = onClick)
                    }
                    T2.item(
                        key = "app_features_ad",
                        span = GamesActionDispatcher(21) as LazyGridItemSpanScope.() -> GridItemSpan,
                        content = BannerAdItem as @Composable LazyGridItemScope.() -> Unit,
                    )
                }
                // The photo-of-the-day block follows the same pattern as the app features block: a
                // title, one row per entry keyed by service, span from listener, then its own
                // trailing ad.
                val photoOfDayPhotos =
                    state2.value.nullIfEmpty()
                if (photoOfDayPhotos != null && photoOfDayPhotos.take(6) != null) {
                    appFeatures.item(
                        key = "photo_of_the_day_title",
                        span = GamesActionDispatcher(22) as LazyGridItemSpanScope.() -> GridItemSpan,
                        content = LorneVanItem as @Composable LazyGridItemScope.() -> Unit,
                    )
                    val apps = state2.value
                    val service =
                        IndexedFunction2(
                            22,
                            0.toByte(),
                        )
                    val listener = SearchGridSpans(1)
                    val priority = apps.size
                    val T3 = appFeatures
                    // Rows here get no content type either, and all three lambdas index apps,
                    // whose size was passed as the count.
                    T3.items(
                        priority,
                        { index -> (service as (Any?, Any?) -> Any)(index, apps[index]) },
                        { index -> listener(this, index, apps[index]) as GridItemSpan },
                        { null },
                    ) { index ->
                        val item = apps[index] as LorneVan
                        val onClick = remember(onPhotoOfDayClick, item) { { onPhotoOfDayClick(item); Unit } }
                        LorneVanItem(day = item, onClick = onClick)
                    }
                    T3.item(
                        key = "photo_of_the_day_ad",
                        span = GamesActionDispatcher(23) as LazyGridItemSpanScope.() -> GridItemSpan,
                        content = PhotoAdItem as @Composable LazyGridItemScope.() -> Unit,
                    )
                }

                Unit
            }

            5 -> {
                val localSuggestions = quaternary as List<*>
                val viewModel = primary as SearchHistoryViewModel
                val apiViewModel = secondary as SearchViewModel
                val state = tertiary as SearchScreenState
                val lazyListScope =
                    p1 as LazyListScope

                // Both helpers are created anew on every invoke call and handed to
                // SuggestItemsLambda, which builds each row from the item scope and the row index.
                val onTrailingIconClick =
                    TrailingIconClickAction(viewModel, 10)
                val suggestHandler =
                    SearchSuggestHandler(
                        viewModel,
                        apiViewModel,
                        state
                    )

                val totalCount = localSuggestions.size
                val rows = SuggestItemsLambda(
                    localSuggestions as List<Suggestion>,
                    suggestHandler,
                    onTrailingIconClick as (Suggestion, Int) -> Unit,
                )
                // A null key makes the rows keyed by position, so if the suggestions are
                // reordered, per-row state stays with the index rather than with the suggestion.
                // With 3 suggestions, rows receives indices 0, 1 and 2.
                lazyListScope.items(
                    totalCount,
                    null,
                    { null },
                ) { index -> rows(this, index) }

                Unit
            }

            6 -> {
                val savedState = quaternary as LocationState
                val getWeather = secondary as Function1<Any?, Any?>
                val getLocations =
                    tertiary as ManageLocationsViewModel
                val apiError = primary as String
                val carouselState =
                    p1 as LazyListScope

                val businessList =
                    savedState.currentLocation
                val addAction =
                    savedState.savedLocations

                // With a current location, the list starts with its header and its row. Without
                // one, the favorites header comes first.
                if (businessList != null) {
                    carouselState.item(
                        key = "header_current",
                        content = SavedLocationComposableSingletons.currentSectionLambda as @Composable LazyItemScope.() -> Unit,
                    )
                    // The current location row selects it through getWeather; it has no remove
                    // button.
                    carouselState.item(key = "current_location") {
                        CurrentLocationItem(businessList, { getWeather(businessList) }, null)
                    }
                }
                // The favorites header is always emitted. It is followed by either one empty-state
                // row or one row per saved location, never both.
                carouselState.item(
                        key = "header_favorites",
                        content = SavedLocationComposableSingletons.favoriteSectionLambda as @Composable LazyItemScope.() -> Unit,
                    )
                if (addAction.isEmpty()) {
                    carouselState.item(
                        key = "empty_locations",
                        content = SavedLocationComposableSingletons.emptyFollowingLambda as @Composable LazyItemScope.() -> Unit,
                    )
                } else {
                    // getKey maps each saved location to its row key. Those keys must be unique
                    // among themselves and must differ from the fixed header and row keys above.
                    val getKey =
                        MultiCaseMapper(19)
                    // Rows get no content type; key, row and count all use addAction, so each
                    // index refers to an entry of that list.
                    val adminCount = addAction.size
                    val mergedFlags = carouselState
                    mergedFlags.items(
                        adminCount,
                        { index -> (getKey as (Any?) -> Any)(addAction[index]) },
                        { null },
                    ) { index ->
                        val location = addAction[index] as VelreNo
                        // remember keeps one follow callback per getWeather and location pair, and
                        // one remove action per view model, location and apiError, so rows do not
                        // get new objects on each recomposition.
                        val follow = remember(getWeather, location) {
                            FollowCallback(getWeather as (VelreNo) -> Unit, location, 3)
                        }
                        val remove = remember(getLocations, location, apiError) {
                            RemoveLocationAction(getLocations, location, apiError)
                        }
                        // Unlike the current location row, which passes null, a saved location row
                        // passes a remove action as its third argument.
                        CurrentLocationItem(location, follow as () -> Unit, remove)
                    }
                }

                Unit
            }

            7 -> {
                val provider = primary as String?
                val userId = secondary as String?
                val email = quaternary as String?
                val newUser = tertiary as String?
                val putLogContent = p1 as MutableMap<String, String>
                // All four keys are always written, and a null value is stored as an empty string.
                // For example, provider "x" with a null userId leaves provider as "x" and uid as
                // "". Any existing values under these keys are replaced.
                putLogContent["provider"] =
                    provider ?: ""
                putLogContent["uid"] = userId ?: ""
                putLogContent["email"] = email ?: ""
                putLogContent["new_user"] =
                    newUser ?: ""
                Unit
            }

            // Kinds 2 and 3 (play-services credential flows) and the HTTP response reader that
            // was the else branch are the libraries' own code; the real libraries run theirs.
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
