/*
 * Turns a JSON description of the search home screen into a SearchScreenContent of typed UI
 * components and serves it as a Flow. A ContentRepository is given a cache file, a network
 * fetcher, this class's parser and a fallback that parses the built-in JSON from getLocalContent.
 * Its flow is collected again each time dismissAlert bumps a counter. parseSearchConfig walks the
 * components array, gives each entry a unique id, parses optional ads around it and hands it to
 * one parse method by type. Each parse method logs bad input and returns null, so one broken
 * component is dropped without failing the screen.
 */
package com.ralvolia.feature.search3.data.repository

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.net.toUri
import app.action.ActionCardProvider
import app.extensions.getResourceId
import app.search.res.FeatureSearchStrings
import app.extensions.getResourceUri
import com.ralvolia.core.search.config.SearchRemoteConfig as SearchConfigHelper
import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2.nullIfEmpty
import com.ralvolia.feature.search2.di.SearchActionCardProviders
import com.ralvolia.feature.search3.data.model.ActionCard
import com.ralvolia.feature.search3.data.model.ActionCardGrid
import com.ralvolia.feature.search3.data.model.ActionCardList
import com.ralvolia.feature.search3.data.model.ActionChipRow
import com.ralvolia.feature.search3.data.model.AlertBanner
import com.ralvolia.feature.search3.data.model.ArticleCarousel
import com.ralvolia.feature.search3.data.model.ArticlePager
import com.ralvolia.feature.search3.data.model.BackgroundGradient
import com.ralvolia.feature.search3.data.model.ContentPadding
import com.ralvolia.feature.search3.data.model.CpaOfferGrid
import com.ralvolia.feature.search3.data.model.CpaOfferList
import com.ralvolia.feature.search3.data.model.Divider
import com.ralvolia.feature.search3.data.model.FontWeightConfig
import com.ralvolia.feature.search3.data.model.NativeAd
import com.ralvolia.feature.search3.data.model.NativeAdSize
import com.ralvolia.feature.search3.data.model.SearchComponentType
import com.ralvolia.feature.search3.data.model.SearchScreenContent
import com.ralvolia.feature.search3.data.model.SearchUiComponent
import com.ralvolia.feature.search3.data.model.Spacer
import com.ralvolia.feature.search3.data.model.SponsoredLinkGrid
import com.ralvolia.feature.search3.data.model.SponsoredLinkRow
import com.ralvolia.feature.search3.data.model.TextAlignConfig
import com.ralvolia.feature.search3.data.model.TextStyleConfig
import com.ralvolia.feature.search3.data.model.TrendingSearchRow
import java.io.File
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import org.json.JSONObject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import timber.log.Timber

/**
 * Implements SearchConfigRepository on top of a ContentRepository and also acts as a
 * KoinComponent, so it can inject the action card providers itself. The alert banner repository is
 * only used in parseAlertBanner, which casts it to AlertBannerRepositoryImpl to reach its context.
 */
class SearchConfigRepositoryImpl(
    private val appContext: Context,
    private val alertBannerRepository: AlertBannerRepository
) : SearchConfigRepository, KoinComponent {

    /**
     * Injected lazily with the SearchActionCardProviders qualifier. parseActionCard takes the
     * first provider whose featureId equals the lowercased actionType, so the list order decides
     * between providers that share a featureId.
     */
    private val actionCardProviders: List<ActionCardProvider> by inject(named<SearchActionCardProviders>())

    /**
     * Wires the sources for the screen content: the cache file "search_ui_config.json" in the app
     * cache directory, getRemoteContent as fetcher, parseSearchConfig as deserializer, and a
     * fallback that parses the JSON built into getLocalContent. How and when ContentRepository
     * picks among them is decided inside that class.
     */
    private val contentRepository = ContentRepository(
        cacheFile = File(appContext.cacheDir, "search_ui_config.json"),
        networkFetcher = { getRemoteContent() },
        deserializer = { parseSearchConfig(it) },
        fallbackProvider = { parseSearchConfig(getLocalContent()) }
    )

    /** Bumped by [dismissAlert], which has the content parsed again without the dismissed banner. */
    private val dismissals = MutableStateFlow(0)

    /**
     * flatMapLatest cancels the running collection of the repository flow each time dismissals
     * changes and starts a fresh one. distinctUntilChanged then suppresses a value equal to the
     * one just emitted, so a new collection that yields equal content emits nothing downstream.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val contentFlow: Flow<SearchScreenContent> = dismissals.flatMapLatest { contentRepository.getContentFlow() }
        .distinctUntilChanged()

    /**
     * Returns the same flow instance on every call, so every collector sees the dismissal-driven
     * collections.
     */
    override fun getContentFlow(): Flow<SearchScreenContent> = contentFlow

    /** Adds the banner [id] to the dismissed ones parseAlertBanner skips, and parses the content again. */
    fun dismissAlert(id: String) {
        // The dismissed ids are read and written through this store under the key
        // "search.dismissed_alerts", the same key parseAlertBanner reads.
        val store = com.bumptech.glide.d_2.K(appContext)
        // Reads the current set with an empty-set default, turns a null result into an empty set,
        // adds the id and writes it back. Dismissing the same id twice leaves the set unchanged,
        // because set plus an element never holds duplicates.
        store.put("search.dismissed_alerts", store["search.dismissed_alerts", emptySet<String>()].orEmpty() + id, true)
        // The write must come before this increment, because the increment makes flatMapLatest
        // collect again, and the new parse reads the set that was just written.
        dismissals.value++
    }


    private fun getRemoteContent(): String? {
        return null
    }

    /**
     * Built-in screen layout used by the fallback provider. Its third spacer reuses the id
     * spacer_2, so parseSearchConfig gives it a new id, and its first action card carries an
     * adBefore block that becomes a NativeAd with id action_card_ad_before.
     */
    private fun getLocalContent(): String {
        return """
{
            "version": "2.0",
            "name": "search_home",
            "contentPadding": {
                "horizontal": 16,
                "vertical": 16,
                "itemSpacing": 0
            },
            "components": [
                {
                    "id": "action_card",
                    "type": "action_card",
                    "adBefore": {
                        "adUnitId": "ca-app-pub-0000000000000000/0000000000",
                        "adSize": "BANNER"
                    },
                    "actionType": "camera",
                    "iconUri": "android.resource://app.main/drawable/ic_camera",
                    "title": "@string/search__btn_camera_title",
                    "subtitle": "@string/search__btn_camera_sub_title",
                    "backgroundGradient": {
                        "type": "linear",
                        "colorStops": [
                            {
                                "offset": 0.0,
                                "color": "#FF6200EE"
                            },
                            {
                                "offset": 1.0,
                                "color": "#FF3700B3"
                            }
                        ]
                    },
                    "titleTextStyle": {
                        "fontSize": 18,
                        "fontWeight": "medium",
                        "color": "#FFFFFF",
                        "maxLines": 1
                    },
                    "subtitleTextStyle": {
                        "fontSize": 14,
                        "fontWeight": "normal",
                        "color": "#FFFFFF",
                        "maxLines": 2
                    },
                    "actionData": "{ \"type\": \"route\", \"value\": \"camera\" }"
                },
                {
                    "id": "ad_banner_1",
                    "type": "native_ad",
                    "adUnitId": "ca-app-pub-0000000000000000/0000000000",
                    "adSize": "BANNER",
                    "screenName": "search"
                },
                {
                    "id": "divider_1",
                    "type": "divider",
                    "height": 1,
                    "color": "#FFEEEEEE",
                    "marginVertical": 8,
                    "marginHorizontal": 16
                },
                {
                "id": "action_card_grid_1",
                "type": "action_card_grid",
                "title": "@string/profiles",
                "actionCards": [
                    [
                            {
                                "actionType": "profile",
                                "title": "@string/daily_overview",
                                "subtitle": "@string/daily_overview_sub_title",
                                "actionData": "{\"type\": \"route\",\"value\": \"zodiac_horoscope_sign_overview\"}"
                            },
                            {
                                "actionType": "profile",
                                "title": "@string/daily_health",
                                "subtitle": "@string/daily_health_sub_title",
                                "actionData": "{\"type\": \"route\",\"value\": \"zodiac_horoscope_sign_health\"}"
                            }
                            ],
                    [
                            {
                                "actionType": "profile",
                                "title": "@string/daily_work",
                                "subtitle": "@string/daily_work_sub_title",
                                "actionData": "{\"type\": \"route\",\"value\": \"zodiac_horoscope_sign_work\"}"
                            },
                            {
                                "actionType": "profile",
                                "title": "@string/dailt_finance",
                                "subtitle": "@string/daily_work_sub_title",
                                "actionData": "{\"type\": \"route\",\"value\": \"zodiac_horoscope_sign_finance\"}"
                            }
                        ]
                    ]
                },
                {
                    "id": "spacer_1",
                    "type": "spacer",
                    "height": 12
                },
                {
                    "id": "sponsored_links_grid_1",
                    "type": "sponsored_links_grid",
                    "title": "@string/more_from_eet_group",
                    "columns": 4,
                    "count": 8
                },
                {
                    "id": "spacer_2",
                    "type": "spacer",
                    "height": 12
                },
                {
                    "id": "articles_carousel_1",
                    "type": "articles_carousel",
                    "title": "Latest Articles",
                    "topic": null,
                    "itemSpacing": 0
                },
                {
                    "id": "spacer_2",
                    "type": "spacer",
                    "height": 24
                },
                {
                    "id": "alert_banner_1",
                    "type": "alert_banner",
                    "message": "Limited time offer: 50% off on Premium subscription!",
                    "actionText": "Shop Now",
                    "actionUrl": "Offers",
                    "backgroundColor": "#FFD85000",
                    "textColor": "#FFFFFFFF",
                    "dismissible": true
                },
                {
                    "id": "articles_carousel_2",
                    "type": "articles_carousel",
                    "title": "Articles For You",
                    "topic": "Living",
                    "itemSpacing": 4
                },
                {
                    "id": "cpa_offers_list_1",
                    "type": "cpa_offers_list",
                    "title": "Special Offers",
                    "count": 5
                }
            ]
        }
    """.trimIndent()
    }

    /**
     * Parses the whole screen. A missing "name" or "components" key throws, is logged and is
     * thrown again, so the caller sees the failure. A failure inside one component is only logged,
     * and that component is left out of the list.
     */
    private suspend fun parseSearchConfig(json: String): SearchScreenContent {
        // Runs before the try block, so an empty string fails with an IllegalStateException and is
        // not logged here.
        if (json.isEmpty()) error("Empty search config")
        try {
            val o = JSONObject(json)
            val name = o.getString("name")
            val components = o.getJSONArray("components")
            // The list is typed nullable because parse methods return null for disabled or invalid
            // components. Nulls are kept while the list is built and removed by filterNotNull at
            // the end. The id checks below only compare against non-null entries.
            val result = buildList<SearchUiComponent?> {
                for (i in 0 until components.length()) {
                    val sc = components.getJSONObject(i)
                    // Each component is parsed in its own runCatching, so an unknown type or a
                    // missing "type" key skips only this entry.
                    runCatching {
                        val type = sc.getString("type")
                        var id = sc.optString("id", null)
                        // missing or duplicate ids are replaced by the type and its running count
                        if (id.isNullOrEmpty() || any { it != null && it.id == id }) {
                            // Starts from the number of earlier kept components of the same type,
                            // then steps forward while that candidate is taken. Example: if
                            // spacer_1 and spacer_2 are already kept, a new spacer whose id is
                            // spacer_2 starts at n = 2, finds spacer_2 taken, and gets spacer_3.
                            var n = count { it != null && it.type.name == type.uppercase() }
                            while (any { it != null && it.id == type + "_" + n }) n++
                            id = type + "_" + n
                        }
                        // Ads are parsed before the type is checked, and their ids are derived
                        // from the final component id, e.g. "divider_1_ad_before". A null NativeAd
                        // leaves the component without that ad.
                        val adBefore = sc.optJSONObject("adBefore")?.let { parseNativeAd("${id}_ad_before", it) }
                        val adAfter = sc.optJSONObject("adAfter")?.let { parseNativeAd("${id}_ad_after", it) }
                        // valueOf throws for a type with no matching constant. The outer
                        // runCatching catches that and the entry is skipped.
                        val type2 = SearchComponentType.valueOf(type.uppercase())
                        // Plural and singular spellings of several types map to the same parser,
                        // so a config may use either spelling. Divider, native ad, spacer and
                        // alert banner are built without the adBefore and adAfter values.
                        val component = when (type2) {
                            SearchComponentType.ACTION_CARD -> parseActionCard(
                                id,
                                adBefore,
                                adAfter,
                                sc
                            )

                            SearchComponentType.ACTION_CARD_GRID -> parseActionCardGrid(
                                id,
                                adBefore,
                                adAfter,
                                sc
                            )

                            SearchComponentType.ACTION_CARD_LIST -> parseActionCardList(
                                id,
                                adBefore,
                                adAfter,
                                sc
                            )

                            SearchComponentType.ACTION_CHIP_ROW -> parseActionChipRow(
                                id,
                                adBefore,
                                adAfter,
                                sc
                            )

                            // Takes no ads. It returns null when the id is already in the
                            // dismissed set, which is why dismissAlert triggers a new parse.
                            SearchComponentType.ALERT_BANNER -> parseAlertBanner(id, sc)
                            SearchComponentType.ARTICLES_CAROUSEL, SearchComponentType.ARTICLE_CAROUSEL -> parseArticleCarousel(
                                id,
                                adBefore,
                                adAfter,
                                sc
                            )

                            SearchComponentType.ARTICLES_PAGER, SearchComponentType.ARTICLE_PAGER -> parseArticlePager(
                                id,
                                adBefore,
                                adAfter,
                                sc
                            )

                            SearchComponentType.CPA_OFFERS_GRID, SearchComponentType.CPA_OFFER_GRID -> parseCpaOfferGrid(
                                id,
                                adBefore,
                                adAfter,
                                sc
                            )

                            SearchComponentType.CPA_OFFERS_LIST, SearchComponentType.CPA_OFFER_LIST -> parseCpaOfferList(
                                id,
                                adBefore,
                                adAfter,
                                sc
                            )

                            SearchComponentType.DIVIDER -> parseDivider(id, sc)
                            SearchComponentType.NATIVE_AD -> parseNativeAd(id, sc)
                            SearchComponentType.SPACER -> parseSpacer(id, sc)
                            SearchComponentType.SPONSORED_LINKS_GRID, SearchComponentType.SPONSORED_LINK_GRID -> parseSponsoredLinkGrid(
                                id,
                                adBefore,
                                adAfter,
                                sc
                            )

                            SearchComponentType.SPONSORED_LINKS_ROW, SearchComponentType.SPONSORED_LINK_ROW -> parseSponsoredLinkRow(
                                id,
                                adBefore,
                                adAfter,
                                sc
                            )

                            // Trending rows are built only when SearchConfigHelper reports the
                            // feature enabled for this context. Otherwise null is added and later
                            // filtered out.
                            SearchComponentType.TRENDING_SEARCH_ROW -> if (SearchConfigHelper.isTrendingSearchEnabled(
                                    appContext
                                )
                            ) {
                                parseTrendingSearchRow(id, adBefore, adAfter, sc)
                            } else {
                                null
                            }
                        }
                        // Adds the result even when it is null, so later id checks skip that slot
                        // because of their null guard.
                        add(component)
                    }.onFailure {
                        // Logs the raw JSON of the failed component, so the entry can be found in
                        // the config.
                        Timber.e(it, "parseSearchConfig: error parsing component, ${sc.toString()}")
                    }
                }
            }.filterNotNull()

            // A missing contentPadding object keeps the ContentPadding defaults. A present object
            // treats each missing key as 0. The built-in JSON gives horizontal 16dp, vertical 16dp
            // and itemSpacing 0dp.
            var computedContentPadding = ContentPadding()
            o.optJSONObject("contentPadding")?.let {
                computedContentPadding = ContentPadding(
                    horizontal = it.optInt("horizontal", 0).dp,
                    vertical = it.optInt("vertical", 0).dp,
                    itemSpacing = it.optInt("itemSpacing", 0).dp
                )
            }
            return SearchScreenContent(name, result, computedContentPadding)
        } catch (e: Exception) {
            Timber.e(e, "Failed to parse search UI config")
            throw e
        }
    }


    /**
     * Builds a card only when a provider matches actionType and is enabled. Title, subtitle and
     * icon fall back to the provider's defaults. A card with no icon from either source fails, and
     * the failure is logged and returned as null.
     */
    private suspend fun parseActionCard(
        id: String,
        nativeAdBefore: NativeAd?,
        nativeAdAfter: NativeAd?,
        o: JSONObject
    ): ActionCard? {
        return runCatching {
            val actionType = o.getString("actionType").lowercase()
            // actionType is lowercased before this exact comparison, so "Camera" and "camera"
            // match the same provider, but featureId itself must be lowercase to match.
            val provider = actionCardProviders.firstOrNull { it -> it.featureId.equals(actionType) }
            if (provider == null) {
                Timber.d("parseActionCard: action card provider not found, $actionType")
                // The return inside runCatching exits parseActionCard directly, because
                // runCatching is inline. Nothing is logged as an error for a missing provider.
                return null
            }
            if (!provider.isEnabled(appContext)) {
                Timber.d("parseActionCard: action card provider is disabled, skipping")
                return null
            }
            // A given iconUri that fails to resolve also falls through to the provider default,
            // because resolveUri returns null on failure. Only when the default also throws or is
            // null does the card fail.
            val iconUri = o.optString("iconUri", null)?.let { resolveUri(it) }
                ?: runCatching { provider.defaultIconUri(appContext) }.getOrNull()
                ?: error("action cards must have an icon")
            val title = extractString("title", o) ?: provider.defaultTitle(appContext)
            val subtitle = extractString("subtitle", o) ?: provider.defaultSubtitle(appContext)
            val backgroundUri = o.optString("backgroundUri", null)?.let { resolveUri(it) }
            // A gradient needs at least two stops. One stop, or no colorStops array, gives no
            // gradient. Any stop with a missing offset or a bad color discards the whole gradient,
            // not just that stop, and the card is still built.
            val backgroundGradient = runCatching {
                o.optJSONObject("backgroundGradient")?.optJSONArray("colorStops")?.let { stops ->
                    if (stops.length() > 1) {
                        // Stops are keyed by offset, so two stops with the same offset keep the
                        // later color. Example: offsets 0.0 and 1.0 with "#FF6200EE" and
                        // "#FF3700B3" give a two-entry map.
                        val stopsMap = mutableMapOf<Float, Int>()
                        for (i in 0 until stops.length()) {
                            val stopObj = stops.getJSONObject(i)
                            val offset = stopObj.getDouble("offset").toFloat()
                            val colorString = stopObj.getString("color")
                            stopsMap[offset] = Color.parseColor(colorString)
                        }
                        BackgroundGradient(stopsMap)
                    } else {
                        null
                    }
                }
            }.getOrNull()
            // getJSONObject throws when the key is missing, and runCatching turns that into a null
            // style rather than failing the card.
            val titleTextStyle = runCatching { parseTextStyle(o.getJSONObject("titleTextStyle")) }.getOrNull()
            val subtitleTextStyle = runCatching { parseTextStyle(o.getJSONObject("subtitleTextStyle")) }.getOrNull()
            val actionData = o.optString("actionData", null)
            ActionCard(
                id = id,
                adBefore = nativeAdBefore,
                adAfter = nativeAdAfter,
                title = title,
                subtitle = subtitle,
                iconUri = iconUri,
                backgroundUri = backgroundUri,
                backgroundGradient = backgroundGradient,
                titleTextStyle = titleTextStyle,
                subtitleTextStyle = subtitleTextStyle,
                actionCardProvider = provider,
                actionData = actionData
            )
        }.onFailure {
            Timber.e(it, "parseActionCard: invalid json content, ${it.message}")
        }.getOrNull()
    }

    /**
     * actionCards is an array of rows, each an array of cards. A card that parses to null is
     * dropped. A row left empty is removed through nullIfEmpty. The grid fails when no row
     * survives.
     */
    private suspend fun parseActionCardGrid(
        id: String,
        nativeAdBefore: NativeAd?,
        nativeAdAfter: NativeAd?,
        o: JSONObject
    ): ActionCardGrid? {
        return runCatching {
            val title = extractString("title", o)
            val actionCardsJson = o.getJSONArray("actionCards")
            val actionCards = buildList {
                for (i in 0 until actionCardsJson.length()) {
                    val innerArray = actionCardsJson.getJSONArray(i)
                    val innerList = buildList {
                        for (j in 0 until innerArray.length()) {
                            val cardJson = innerArray.getJSONObject(j)
                            // Card ids encode row and column, e.g. row 1 column 0 of
                            // action_card_grid_1 gives "action_card_grid_1_card_1_0". Cards inside
                            // a grid never get their own ads.
                            add(parseActionCard("${id}_card_$i" + "_" + j, null, null, cardJson))
                        }
                    }.filterNotNull().nullIfEmpty()
                    if (innerList != null) {
                        add(innerList)
                    }
                }
            }
            if (actionCards.isEmpty()) {
                error("action card grid must have at least one valid row")
            }
            // Defaults to 0dp when itemSpacing is absent.
            val itemSpacing = o.optInt("itemSpacing", 0).dp
            ActionCardGrid(
                id = id,
                adBefore = nativeAdBefore,
                adAfter = nativeAdAfter,
                title = title,
                actionCards = actionCards,
                itemSpacing = itemSpacing
            )
        }.onFailure {
            Timber.e(it, "parseActionCardGrid: invalid json content, ${it.message}")
        }.getOrNull()
    }

    /**
     * Flat list version of the grid. Cards that parse to null are skipped, and the list fails when
     * none remain. Card ids are "<id>_card_<index>", counted over the JSON array, so skipped cards
     * leave gaps in the numbering.
     */
    private suspend fun parseActionCardList(
        id: String,
        nativeAdBefore: NativeAd?,
        nativeAdAfter: NativeAd?,
        o: JSONObject
    ): ActionCardList? {
        return runCatching {
            val title = extractString("title", o)
            val actionCardsJson = o.getJSONArray("actionCards")
            val actionCards = buildList {
                for (i in 0 until actionCardsJson.length()) {
                    val cardJson = actionCardsJson.getJSONObject(i)
                    parseActionCard("${id}_card_$i", null, null, cardJson)?.let { add(it) }
                }
            }
            if (actionCards.isEmpty()) {
                error("action card list must have at least one valid card")
            }
            ActionCardList(
                id = id,
                adBefore = nativeAdBefore,
                adAfter = nativeAdAfter,
                title = title,
                actionCards = actionCards
            )
        }.onFailure {
            Timber.e(it, "parseActionCardList: invalid json content, ${it.message}")
        }.getOrNull()
    }

    /**
     * Same card rules as parseActionCardList. It also reads a "flow" flag that defaults to false.
     */
    private suspend fun parseActionChipRow(
        id: String,
        nativeAdBefore: NativeAd?,
        nativeAdAfter: NativeAd?,
        o: JSONObject
    ): ActionChipRow? {
        return runCatching {
            val title = extractString("title", o)
            val flow = o.optBoolean("flow", false)
            val actionCardsJson = o.getJSONArray("actionCards")
            val actionCards = buildList {
                for (i in 0 until actionCardsJson.length()) {
                    val cardJson = actionCardsJson.getJSONObject(i)
                    parseActionCard("${id}_card_$i", null, null, cardJson)?.let { add(it) }
                }
            }
            if (actionCards.isEmpty()) {
                error("action chip row must have at least one valid card")
            }
            ActionChipRow(
                id = id,
                adBefore = nativeAdBefore,
                adAfter = nativeAdAfter,
                title = title,
                flow = flow,
                actionCards = actionCards
            )
        }.onFailure {
            Timber.e(it, "parseActionChipRow: invalid json content, ${it.message}")
        }.getOrNull()
    }

    /**
     * Checks the dismissed set before reading any field, so a dismissed banner is skipped even if
     * its JSON is invalid. "message" is required, and a missing message gives null. dismissible
     * defaults to true. Colors are kept as the raw strings.
     */
    private fun parseAlertBanner(id: String, o: JSONObject): AlertBanner? {
        return runCatching {
            // Reads the same key with the same empty-set default that dismissAlert writes. A
            // ClassCastException from the cast is caught by runCatching and drops the banner.
            val dismissed: Set<String>? =
                com.bumptech.glide.d_2.K((alertBannerRepository as AlertBannerRepositoryImpl).context)
                    .get("search.dismissed_alerts", emptySet<String>())
            // The comparison uses the id given by parseSearchConfig, so a banner whose id was
            // generated from a missing or duplicate id is matched under that generated id.
            if (id in (dismissed ?: emptySet())) {
                Timber.d("parseAlertBanner: banner $id is dismissed, skipping")
                return null
            }
            val message = o.getString("message")
            val iconUri = o.optString("iconUri", null)?.let { resolveUri(it) }
            val actionText = o.optString("actionText", null)
            val actionUrl = o.optString("actionUrl", null)
            val backgroundColor = o.optString("backgroundColor", null)
            val textColor = o.optString("textColor", null)
            val dismissible = o.optBoolean("dismissible", true)
            AlertBanner(
                id = id,
                message = message,
                iconUri = iconUri,
                actionText = actionText,
                actionUrl = actionUrl,
                backgroundColor = backgroundColor,
                textColor = textColor,
                dismissible = dismissible
            )
        }.onFailure {
            Timber.e(it, "parseAlertBanner: invalid json content, ${it.message}")
        }.getOrNull()
    }

    /**
     * isNull is true both for a missing topic and for an explicit JSON null, so either gives a
     * null topic. The built-in "articles_carousel_1" has topic null and "articles_carousel_2" has
     * "Living".
     */
    private fun parseArticleCarousel(
        id: String,
        nativeAdBefore: NativeAd?,
        nativeAdAfter: NativeAd?,
        o: JSONObject
    ): ArticleCarousel? {
        return runCatching {
            ArticleCarousel(
                id = id,
                adBefore = nativeAdBefore,
                adAfter = nativeAdAfter,
                title = extractString("title", o),
                topic = if (o.isNull("topic")) null else o.optString("topic"),
                itemSpacing = o.optInt("itemSpacing", 0).dp
            )
        }.onFailure {
            Timber.e(it, "parseArticleCarousel: invalid json content, ${it.message}")
        }.getOrNull()
    }

    /**
     * Reads the same fields with the same defaults as parseArticleCarousel, but builds an
     * ArticlePager.
     */
    private fun parseArticlePager(
        id: String,
        nativeAdBefore: NativeAd?,
        nativeAdAfter: NativeAd?,
        o: JSONObject
    ): ArticlePager? {
        return runCatching {
            ArticlePager(
                id = id,
                adBefore = nativeAdBefore,
                adAfter = nativeAdAfter,
                title = extractString("title", o),
                topic = if (o.isNull("topic")) null else o.optString("topic"),
                itemSpacing = o.optInt("itemSpacing", 0).dp
            )
        }.onFailure {
            Timber.e(it, "parseArticlePager: invalid json content, ${it.message}")
        }.getOrNull()
    }

    /**
     * columns and count are required, so getInt throws when either is missing and the grid is
     * dropped. itemSpacing defaults to 0dp.
     */
    private fun parseCpaOfferGrid(
        id: String,
        nativeAdBefore: NativeAd?,
        nativeAdAfter: NativeAd?,
        o: JSONObject
    ): CpaOfferGrid? {
        return runCatching {
            CpaOfferGrid(
                id = id,
                adBefore = nativeAdBefore,
                adAfter = nativeAdAfter,
                title = extractString("title", o),
                itemSpacing = o.optInt("itemSpacing", 0).dp,
                columns = o.getInt("columns"),
                count = o.getInt("count")
            )
        }.onFailure {
            Timber.e(it, "parseCpaOfferGrid: invalid json content, ${it.message}")
        }.getOrNull()
    }

    private fun parseCpaOfferList(
        id: String,
        nativeAdBefore: NativeAd?,
        nativeAdAfter: NativeAd?,
        o: JSONObject
    ): CpaOfferList? {
        return runCatching {
            CpaOfferList(
                id = id,
                adBefore = nativeAdBefore,
                adAfter = nativeAdAfter,
                title = extractString("title", o),
                count = o.getInt("count")
            )
        }.onFailure {
            Timber.e(it, "parseCpaOfferList: invalid json content, ${it.message}")
        }.getOrNull()
    }

    /**
     * Reads "thickness", "paddingVertical" and "paddingHorizontal", falling back to "height",
     * "marginVertical" and "marginHorizontal"; missing keys give 1dp and 0dp.
     */
    private fun parseDivider(id: String, o: JSONObject): Divider? {
        // The built-in divider has height 1, marginVertical 8 and marginHorizontal 16, giving
        // thickness 1dp, vertical padding 8dp and horizontal padding 16dp.
        return runCatching {
            Divider(
                id = id,
                color = o.optString("color", null),
                thickness = o.optInt("thickness", o.optInt("height", 1)).dp,
                paddingVertical = o.optInt("paddingVertical", o.optInt("marginVertical", 0)).dp,
                paddingHorizontal = o.optInt("paddingHorizontal", o.optInt("marginHorizontal", 0)).dp
            )
        }.onFailure {
            Timber.e(it, "parseDivider: invalid json content, ${it.message}")
        }.getOrNull()
    }

    /**
     * Builds ad descriptors both for the standalone native_ad type and for the adBefore and
     * adAfter blocks of other components. When the check on appContext is false, every ad comes
     * out as null, and so does every ad wrapper.
     */
    private fun parseNativeAd(id: String, o: JSONObject): NativeAd? {
        return runCatching {
            if (!com.bumptech.glide.c_2.F(appContext)) {
                Timber.d("parseNativeAd: ads are disabled, skipping")
                return null
            }
            // A missing adSize, or one with no exactly matching NativeAdSize constant, falls back
            // to MEDIUM. Example: "BANNER" gives BANNER, while "banner" gives MEDIUM.
            val adSizeStr = o.optString("adSize", "MEDIUM")
            val adSize = try {
                NativeAdSize.valueOf(adSizeStr)
            } catch (e: Exception) {
                NativeAdSize.MEDIUM
            }
            // The default ad unit id comes from a string resource chosen by size. It is used only
            // when the JSON has no adUnitId key. screenName defaults to "search".
            val defaultAdUnitId = when (adSize) {
                NativeAdSize.BANNER -> appContext.getString(FeatureSearchStrings.admob_native_search_banner)
                NativeAdSize.MEDIUM -> appContext.getString(FeatureSearchStrings.admob_native_search)
            }
            NativeAd(
                id = id,
                adUnitId = o.optString("adUnitId", defaultAdUnitId),
                screenName = o.optString("screenName", "search"),
                nativeAdSize = adSize
            )
        }.onFailure {
            Timber.e(it, "parseNativeAd: invalid json content, ${it.message}")
        }.getOrNull()
    }

    /**
     * A missing height gives a 0dp spacer rather than a failure.
     */
    private fun parseSpacer(id: String, o: JSONObject): Spacer? {
        return runCatching {
            Spacer(
                id = id,
                height = o.optInt("height", 0).dp
            )
        }.onFailure {
            Timber.e(it, "parseSpacer: invalid json content, ${it.message}")
        }.getOrNull()
    }

    /**
     * Unlike parseCpaOfferGrid, columns defaults to 4, but count is still required. The built-in
     * grid has 4 columns and a count of 8.
     */
    private fun parseSponsoredLinkGrid(
        id: String,
        nativeAdBefore: NativeAd?,
        nativeAdAfter: NativeAd?,
        o: JSONObject
    ): SponsoredLinkGrid? {
        return runCatching {
            SponsoredLinkGrid(
                id = id,
                adBefore = nativeAdBefore,
                adAfter = nativeAdAfter,
                title = extractString("title", o),
                itemSpacing = o.optInt("itemSpacing", 0).dp,
                columns = o.optInt("columns", 4),
                count = o.getInt("count")
            )
        }.onFailure {
            Timber.e(it, "parseSponsoredLinkGrid: invalid json content, ${it.message}")
        }.getOrNull()
    }

    /**
     * Needs no required key, so it only fails if extractString or the model constructor throws.
     */
    private fun parseSponsoredLinkRow(
        id: String,
        nativeAdBefore: NativeAd?,
        nativeAdAfter: NativeAd?,
        o: JSONObject
    ): SponsoredLinkRow? {
        return runCatching {
            SponsoredLinkRow(
                id = id,
                adBefore = nativeAdBefore,
                adAfter = nativeAdAfter,
                title = extractString("title", o),
                flow = o.optBoolean("flow", false)
            )
        }.onFailure {
            Timber.e(it, "parseSponsoredLinkRow: invalid json content, ${it.message}")
        }.getOrNull()
    }

    /**
     * Reached only when trending search is enabled, as checked in parseSearchConfig. topic and
     * title may be null, and flow defaults to false.
     */
    private fun parseTrendingSearchRow(
        id: String,
        nativeAdBefore: NativeAd?,
        nativeAdAfter: NativeAd?,
        o: JSONObject
    ): TrendingSearchRow? {
        return runCatching {
            TrendingSearchRow(
                id = id,
                adBefore = nativeAdBefore,
                adAfter = nativeAdAfter,
                title = extractString("title", o),
                topic = o.optString("topic", null),
                flow = o.optBoolean("flow", false)
            )
        }.onFailure {
            Timber.e(it, "parseTrendingSearchRow: invalid json content, ${it.message}")
        }.getOrNull()
    }

    /**
     * Every field is optional, and an unknown fontWeight or textAlign name becomes null instead of
     * failing the style. Only a non-integer fontSize or maxLines makes getInt throw, which is
     * logged and gives a null style.
     */
    private fun parseTextStyle(o: JSONObject?): TextStyleConfig? {
        if (o == null) return null
        return runCatching {
            // fontSize is read as an integer and converted to sp. Example: 18 gives 18.sp.
            val fontSize = if (o.has("fontSize")) o.getInt("fontSize").sp else null
            // valueOf needs the exact constant name, so the JSON spelling must match the
            // FontWeightConfig names character for character.
            val fontWeight = o.optString("fontWeight", null)?.let {
                try {
                    FontWeightConfig.valueOf(it)
                } catch (e: Exception) {
                    null
                }
            }
            val color = o.optString("color", null)
            val textAlign = o.optString("textAlign", null)?.let {
                try {
                    TextAlignConfig.valueOf(it)
                } catch (e: Exception) {
                    null
                }
            }
            val maxLines = if (o.has("maxLines")) o.getInt("maxLines") else null
            TextStyleConfig(
                fontSize = fontSize,
                fontWeight = fontWeight,
                color = color,
                textAlign = textAlign,
                maxLines = maxLines
            )
        }.onFailure {
            Timber.e(it, "parseTextStyle: invalid json content, ${it.message}")
        }.getOrNull()
    }

    private fun extractString(key: String, o: JSONObject): String? {
        val value = o.optString(key, null) ?: return null
        if (value.startsWith("@string/")) {
            val resourceName = value.removePrefix("@string/")
            return runCatching {
                // getString throws when the name is not found, and getOrElse logs it and returns
                // null, so callers fall back or store a null title.
                appContext.getString(appContext.getResourceId(resourceName, "string"))
            }.getOrElse { error ->
                Timber.e(error, "extractString: failed to resolve string resource '$resourceName'")
                null
            }
        }
        return value
    }

    /**
     * Supports three forms and returns null when any of them fails.
     */
    private fun resolveUri(uriString: String): Uri? {
        return runCatching {
            when {
                uriString.startsWith("android.resource://") -> {
                    val resourceName = uriString.substringAfterLast('/')
                    val resId = appContext.getResourceId(resourceName, "drawable")
                    // A lookup that returns 0 means the resource is not found here. Throwing sends
                    // it through onFailure, so resolveUri returns null.
                    if (resId == 0) {
                        throw Resources.NotFoundException("Resource not found: $resourceName")
                    }
                    appContext.getResourceUri(resId)
                }

                uriString.startsWith("file://") -> {
                    val path = uriString.substringAfter("file://")
                    File(path).toUri()
                }

                else -> {
                    // Any other text, such as an https address, is parsed as a URI as is.
                    uriString.toUri()
                }
            }
        }.onFailure { error ->
            Timber.e(error, "resolveUri: failed to resolve URI from string '$uriString', ${error.message}")
        }.getOrNull()
    }
}
