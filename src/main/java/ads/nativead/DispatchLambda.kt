package ads.nativead

import Yb.D
import Yb.E_2
import Yb.x_2
import android.content.Context
import android.content.Intent
import android.os.CancellationSignal
import android.view.View
import androidx.compose.foundation.lazy.grid.v_2
import androidx.compose.foundation.lazy.o_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ralvolia.core.admob.model.AdState
import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.playservices.controllers.CredentialProviderController
import androidx.credentials.playservices.controllers.identityauth.HiddenActivity
import androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.CreatePublicKeyCredentialController
import com.ralvolia.core.admob.view.BannerAdView
import com.ralvolia.core.ads.consent.AdConsentChecker
import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2
import com.ralvolia.feature.search2_alt.ui.main.SearchHistoryViewModel
import com.ralvolia.feature.search2_alt.ui.main.SearchViewModel
import com.ralvolia.feature.search3.ui.screen.SearchScreenState
import com.ralvolia.feature.search3.ui.screen.SearchGridSpans
import com.ralvolia.feature.search3.ui.screen.SearchSuggestHandler
import com.ralvolia.feature.search3.ui.screen.MoreContentComposableSingletons
import com.ralvolia.feature.search3.ui.screen.`MoreContentKt$MoreContent$lambda$28$lambda$27$lambda$19$$inlined$itemsIndexed$default$1` as MoreContentOne
import com.ralvolia.feature.search3.ui.screen.`MoreContentKt$MoreContent$lambda$28$lambda$27$lambda$19$$inlined$itemsIndexed$default$2` as MoreContentTwo
import com.ralvolia.feature.search3.ui.screen.`MoreContentKt$MoreContent$lambda$28$lambda$27$lambda$19$$inlined$itemsIndexed$default$3` as MoreContentThree
import com.ralvolia.feature.search3.ui.screen.`MoreContentKt$MoreContent$lambda$28$lambda$27$lambda$19$$inlined$itemsIndexed$default$4` as MoreContentFour
import com.ralvolia.feature.search3.ui.screen.`MoreContentKt$MoreContent$lambda$28$lambda$27$lambda$26$$inlined$itemsIndexed$default$1` as MoreContentFiveOne
import com.ralvolia.feature.search3.ui.screen.`MoreContentKt$MoreContent$lambda$28$lambda$27$lambda$26$$inlined$itemsIndexed$default$2` as MoreContentFiveTwo
import com.ralvolia.feature.search3.ui.screen.`MoreContentKt$MoreContent$lambda$28$lambda$27$lambda$26$$inlined$itemsIndexed$default$3` as MoreContentFiveThree
import com.ralvolia.feature.search3.ui.screen.`MoreContentKt$MoreContent$lambda$28$lambda$27$lambda$26$$inlined$itemsIndexed$default$4` as MoreContentFiveFour
import com.ralvolia.feature.search3.ui.components.suggest.`SuggestItemComponentKt$suggestItems$$inlined$itemsIndexed$default$2` as SuggestOne
import com.ralvolia.feature.search3.ui.components.suggest.`SuggestItemComponentKt$suggestItems$$inlined$itemsIndexed$default$3` as SuggestTwo
import com.ralvolia.feature.games.GamesActionDispatcher
import com.ralvolia.news.core.ui.compose.location.SavedLocationComposableSingletons
import com.ralvolia.news.core.ui.compose.location.LocationState
import com.ralvolia.news.core.ui.compose.location.ManageLocationsViewModel
import com.ralvolia.news.core.ui.compose.location.`ManageLocationsContentKt$ManageLocationsContent$1$1$invoke$lambda$6$lambda$5$$inlined$items$default$1` as ManageItemsOne
import com.ralvolia.news.core.ui.compose.location.`ManageLocationsContentKt$ManageLocationsContent$1$1$invoke$lambda$6$lambda$5$$inlined$items$default$2` as ManageItemsTwo
import com.ralvolia.news.core.ui.compose.location.`ManageLocationsContentKt$ManageLocationsContent$1$1$invoke$lambda$6$lambda$5$$inlined$items$default$3` as ManageItemsThree
import com.ralvolia.news.core.ui.compose.location.`ManageLocationsContentKt$ManageLocationsContent$1$1$invoke$lambda$6$lambda$5$$inlined$items$default$4` as ManageItemsFour
import com.ralvolia.feature.weather.action.MultiCaseMapper
import app.di2.DependencyFactory
import app.di2.TrailingIconClickAction
import app.offers.ComposeLambda
import app.ads.ArticleColorScheme
import com.google.android.gms.identitycredentials.CreateCredentialHandle
import com.google.android.gms.identitycredentials.PendingGetCredentialHandle
import com.google.android.libraries.ads.mobile.sdk.banner.AdSize
import io.ktor.util.date.GMTDate
import kotlinx.io.asSource
import java.io.BufferedInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Locale
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext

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
     * Slots are filled in a different order than the parameters: apiError goes to primary and
     * getWeather to secondary. Kind 6 in invoke reads them back from those same slots.
     */
    constructor(
        savedState: LocationState,
        getWeather: (Any?) -> Any?,
        getLocations: ManageLocationsViewModel,
        apiError: String,
    ) : this(6, savedState, apiError, getWeather, getLocations)

    /**
     * Kind 7 stores email in quaternary and provider in primary, matching the reads in invoke.
     */
    constructor(
        provider: String?,
        userId: String?,
        email: String?,
        newUser: String?,
    ) : this(7, email, provider, userId, newUser)

    /**
     * kind picks the body, and each slot's type depends on it. Any kind outside 0 to 7 falls to
     * the else branch, whose casts fail with ClassCastException unless the slots hold the HTTP
     * response inputs.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val context = quaternary as Context
                val adUnitId = primary as String
                val screenName = secondary as String
                val isLoaded = tertiary as MutableState<Boolean>
                BannerAdView(context, null).apply {
                    id = View.generateViewId()
                    this.adUnitId = adUnitId
                    this.screenName = screenName
                    this.adSize = AdSize.BANNER
                    // isLoaded mirrors every loaded flag the view reports, so composed UI can
                    // follow the ad's state.
                    onStateChanged = { state -> isLoaded.value = state == AdState.Loaded }
                    // The ad loads at once only if consent already allows requests. Otherwise
                    // loading waits for the consent callback, so no request is made before consent
                    // is ready.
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
                // claimed gates the whole step. It becomes true only when add reports that the key
                // was added, so onComplete runs at most once while claimed stays true. A call
                // whose key was not added leaves claimed false, and a later call tries again.
                if (!claimed.value) {
                    val added = state.seenKeys.add(select)
                    // The index is looked up after the add, so it reflects the key's position with
                    // this insertion included.
                    if (added) onComplete(state.seenKeys.indexOf(select))
                    claimed.value = added
                }

                Unit
            }

            2 -> {
                val cancellationSignal =
                    quaternary as CancellationSignal
                val controller =
                    primary as CreatePublicKeyCredentialController
                val hiddenActivityController =
                    controller.g
                val executor = secondary as Executor
                val dispatchCallbackFailure =
                    tertiary as androidx.credentials.g_2
                val createCredentialResponse =
                    p1 as CreateCredentialHandle

                val controller2 =
                    CredentialProviderController.f
                val pendingIntent = createCredentialResponse.pendingIntent
                val response = createCredentialResponse.createCredentialResponse
                // With neither a flow to launch nor a ready response there is nothing to wait for,
                // so the callback is failed at once with code 6.
                if (pendingIntent == null && response == null) {
                    controller2.`cancelOrCallbackExceptionOrResult$credentials_play_services_auth_release`(
                        cancellationSignal,
                        E0.b_2(executor, dispatchCallbackFailure, 6),
                    )
                } else {
                    // pendingIntent and response are checked independently. When both are present,
                    // the hidden activity is started and the parsed response is also delivered
                    // below.
                    if (pendingIntent != null) {
                        val intent =
                            Intent(
                                hiddenActivityController,
                                HiddenActivity::class.java,
                            )
                        // Tags the intent with controller.k and the request type before the flow
                        // intent is attached.
                        androidx.credentials.playservices.controllers.a_2.a(
                            controller.k,
                            intent,
                            "CREATE_PUBLIC_KEY_CREDENTIAL",
                        )
                        intent.putExtra(
                            "EXTRA_FLOW_PENDING_INTENT",
                            pendingIntent,
                        )
                        // An exception from startActivity is routed through the controller instead
                        // of propagating out of invoke.
                        try {
                            hiddenActivityController.startActivity(intent)
                        } catch (e: Exception) {
                            controller2.`cancelOrCallbackExceptionOrResult$credentials_play_services_auth_release`(
                                cancellationSignal,
                                androidx.credentials.playservices.controllers.identitycredentials.createpublickeycredential.a_2(
                                    controller,
                                    0,
                                ),
                            )
                        }
                    }
                    if (response != null) {
                        val responseCreateRequestJson =
                            response.type
                        val responseCreateRequestData =
                            response.data
                        val createCredentialResponse6 =
                            androidx.credentials.CreateCredentialResponse.c.createFrom(
                                responseCreateRequestJson,
                                responseCreateRequestData,
                            )
                        if (createCredentialResponse6 is CreatePublicKeyCredentialResponse) {
                            controller2.`cancelOrCallbackExceptionOrResult$credentials_play_services_auth_release`(
                                cancellationSignal,
                                E0.g_2(
                                    executor,
                                    6,
                                    dispatchCallbackFailure,
                                    createCredentialResponse6,
                                ),
                            )
                            // Returning here skips the code 5 check below once a result has been
                            // handed to the callback.
                            return Unit
                        }
                    }
                    // Reached only when no public key response was delivered. The outer branch
                    // already handled both values being null, so a null pendingIntent here means a
                    // response was present but did not parse as a
                    // CreatePublicKeyCredentialResponse. That case is reported with code 5.
                    if (pendingIntent == null) {
                        controller2.`cancelOrCallbackExceptionOrResult$credentials_play_services_auth_release`(
                            cancellationSignal,
                            E0.b_2(executor, dispatchCallbackFailure, 5),
                        )
                    }
                }

                Unit
            }

            3 -> {
                val cancellationSignal =
                    quaternary as CancellationSignal
                val controller =
                    primary as androidx.credentials.playservices.controllers.identitycredentials.getcredential.b_2
                val googleSignInActivityController =
                    controller.g
                val executor = secondary as Executor
                val dispatchCallbackFailure =
                    tertiary as androidx.credentials.g_2
                val pendingGetCredentialHandle =
                    p1 as PendingGetCredentialHandle

                // When this check on the signal is true, nothing is launched and no callback is
                // made.
                if (E0.i_2.a(cancellationSignal)) return Unit
                val intent =
                    Intent(
                        googleSignInActivityController,
                        HiddenActivity::class.java,
                    )
                androidx.credentials.playservices.controllers.a_2.a(
                    controller.k,
                    intent,
                    "BEGIN_SIGN_IN",
                )
                // HiddenActivity receives the sign-in flow through this extra, and "BEGIN_SIGN_IN"
                // above tags the intent with the request type.
                intent.putExtra(
                    "EXTRA_FLOW_PENDING_INTENT",
                    pendingGetCredentialHandle.pendingIntent,
                )
                // A failed launch is reported with code 7 through the controller rather than
                // thrown from invoke.
                try {
                    googleSignInActivityController.startActivity(intent)
                } catch (e: Exception) {
                    CredentialProviderController.f.`cancelOrCallbackExceptionOrResult$credentials_play_services_auth_release`(
                        cancellationSignal,
                        E0.b_2(executor, dispatchCallbackFailure, 7),
                    )
                }

                Unit
            }

            4 -> {
                val state = quaternary as State<List<Any?>>
                val onAppFeaturesClick = primary as Function1<Any?, Any?>
                val state2 = secondary as State<List<Any?>>
                val onPhotoOfDayClick = tertiary as Function1<Any?, Any?>
                val appFeatures =
                    p1 as v_2

                // The app features section, with its title, items and ad, is emitted only for a
                // non-empty list; an empty list adds nothing.
                val appFeaturesItems =
                    ViewUtils2.nullIfEmpty(state.value)
                if (appFeaturesItems != null) {
                    v_2.b(
                        appFeatures,
                        "app_features_title",
                        GamesActionDispatcher(
                            20
                        ),
                        MoreContentComposableSingletons.appFeaturesTitle,
                        4,
                    )
                    val items = state.value
                    val workContext =
                        DependencyFactory(
                            21,
                            0.toByte(),
                        )
                    val list = SearchGridSpans(0)
                    // The count and the per-item lambdas all take the same items list, so the
                    // indices they receive stay within its bounds.
                    val roomId = items.size
                    val intent = MoreContentOne(
                        workContext,
                        items,
                    )
                    val itemPosition =
                        MoreContentTwo(list, items)
                    val doneReceivers =
                        MoreContentThree(items)
                    val itemViewCallLength =
                        MoreContentFour(
                            items,
                            onAppFeaturesClick,
                        )
                    val thunk =
                        androidx.compose.runtime.internal.a_2(
                            1229287273,
                            itemViewCallLength,
                            true,
                        )
                    val T2 = appFeatures as androidx.compose.foundation.lazy.grid.h_2
                    T2.t(
                        roomId,
                        intent,
                        itemPosition,
                        doneReceivers,
                        thunk
                    )
                    v_2.b(
                        T2,
                        "app_features_ad",
                        GamesActionDispatcher(
                            21
                        ),
                        MoreContentComposableSingletons.appFeaturesAd,
                        4,
                    )
                }
                val photoOfDayPhotos =
                    ViewUtils2.nullIfEmpty(state2.value)
                // The photo of the day section follows the same rule: title, items and ad appear
                // only for a non-empty list.
                if (photoOfDayPhotos != null && photoOfDayPhotos.take(6) != null) {
                    v_2.b(
                        appFeatures,
                        "photo_of_the_day_title",
                        GamesActionDispatcher(
                            22
                        ),
                        MoreContentComposableSingletons.lorneVanTitle,
                        4,
                    )
                    val apps = state2.value
                    val service =
                        DependencyFactory(
                            22,
                            0.toByte(),
                        )
                    val listener = SearchGridSpans(1)
                    // As above, the count comes from apps, the same list the item lambdas capture.
                    val priority = apps.size
                    val position =
                        MoreContentFiveOne(
                            service,
                            apps,
                        )
                    val receiver =
                        MoreContentFiveTwo(
                            listener,
                            apps,
                        )
                    val extras =
                        MoreContentFiveThree(
                            apps,
                        )
                    val startTime =
                        MoreContentFiveFour(
                            apps,
                            onPhotoOfDayClick,
                        )
                    val startTime2 =
                        androidx.compose.runtime.internal.a_2(
                            1229287273,
                            startTime,
                            true,
                        )
                    val T3 = appFeatures as androidx.compose.foundation.lazy.grid.h_2
                    T3.t(
                        priority,
                        position,
                        receiver,
                        extras,
                        startTime2,
                    )
                    v_2.b(
                        T3,
                        "photo_of_the_day_ad",
                        GamesActionDispatcher(
                            23
                        ),
                        MoreContentComposableSingletons.lorneVanAd,
                        4,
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
                    p1 as o_2

                // The trailing icon action and the suggest handler are built once per call and
                // shared by every row.
                val onTrailingIconClick =
                    TrailingIconClickAction(viewModel, 10)
                val suggestHandler =
                    SearchSuggestHandler(
                        viewModel,
                        apiViewModel,
                        state
                    )

                // One suggestion row is added per entry of localSuggestions; an empty list adds no
                // rows.
                val totalCount = localSuggestions.size
                val sliceLength =
                    SuggestOne(
                        localSuggestions,
                    )
                val toSubList =
                    SuggestTwo(
                        localSuggestions,
                        suggestHandler,
                        onTrailingIconClick,
                    )
                val hibitSet =
                    androidx.compose.runtime.internal.a_2(
                        -1091073711,
                        toSubList,
                        true,
                    )
                lazyListScope as androidx.compose.foundation.lazy.g_2
                lazyListScope.t(
                    totalCount,
                    null,
                    sliceLength,
                    hibitSet,
                )

                Unit
            }

            6 -> {
                val savedState = quaternary as LocationState
                val getWeather = secondary as Function1<Any?, Any?>
                val getLocations =
                    tertiary as ManageLocationsViewModel
                val apiError = primary as String
                val carouselState =
                    p1 as o_2

                val businessList =
                    savedState.currentLocation
                val addAction =
                    savedState.savedLocations

                // The current location header and row appear only when a current location exists.
                if (businessList != null) {
                    o_2.a(
                        carouselState,
                        "header_current",
                        SavedLocationComposableSingletons.headerCurrent,
                        2,
                    )
                    val state =
                        ComposeLambda(
                            11,
                            businessList,
                            getWeather,
                        )
                    val module =
                        androidx.compose.runtime.internal.a_2(
                            -1540107842,
                            state,
                            true,
                        )
                    o_2.a(
                        carouselState,
                        "current_location",
                        module,
                        2
                    )
                }
                // The favorites header is always emitted. It is followed by either the empty
                // placeholder or one row per saved location.
                o_2.a(
                    carouselState,
                    "header_favorites",
                    SavedLocationComposableSingletons.headerFavorites,
                    2,
                )
                if (addAction.isEmpty()) {
                    o_2.a(
                        carouselState,
                        "empty_locations",
                        SavedLocationComposableSingletons.emptyLocations,
                        2,
                    )
                } else {
                    val getKey =
                        MultiCaseMapper(19)
                    val onDelete = ManageItemsOne.INSTANCE
                    // The row count and the item lambdas all use addAction, so each index refers
                    // to an entry of that list.
                    val adminCount = addAction.size
                    val toStringResult =
                        ManageItemsTwo(
                            getKey,
                            addAction,
                        )
                    val combinedStats =
                        ManageItemsThree(
                            onDelete,
                            addAction,
                        )
                    val toListInitial =
                        ManageItemsFour(
                            addAction,
                            getWeather,
                            getLocations,
                            apiError,
                        )
                    val indexedOps =
                        androidx.compose.runtime.internal.a_2(
                            -632812321,
                            toListInitial,
                            true,
                        )
                    val mergedFlags = carouselState as androidx.compose.foundation.lazy.g_2
                    mergedFlags.t(
                        adminCount,
                        toStringResult,
                        combinedStats,
                        indexedOps
                    )
                }

                Unit
            }

            7 -> {
                val provider = primary as String?
                val userId = secondary as String?
                val email = quaternary as String?
                val newUser = tertiary as String?
                val putLogContent = p1 as MutableMap<String, String>
                // Null values are stored as empty strings, so all four keys are always present
                // afterwards. Existing entries under these keys are replaced.
                putLogContent["provider"] =
                    provider ?: ""
                putLogContent["uid"] = userId ?: ""
                putLogContent["email"] = email ?: ""
                putLogContent["new_user"] =
                    newUser ?: ""
                Unit
            }

            else -> {
                // callContext is passed both to the body channel and to any SSE session built
                // below.
                val callContext = quaternary as CoroutineContext
                val requestData = primary as Wb.d_2
                val outgoingContent = secondary as io.ktor.http.content.h_2
                val requestTime = tertiary as GMTDate
                val connection = p1 as HttpURLConnection
                // Reading responseCode makes HttpURLConnection send the request if it has not been
                // sent yet, so this line can block or throw an IOException.
                val httpStatusCode =
                    connection.responseCode
                val message = connection.responseMessage
                // The server's reason phrase wins. Without one the status is looked up by code,
                // and a code absent from that table becomes the code paired with "Unknown Status
                // Code".
                val status: E_2 =
                    if (message != null) {
                        E_2(
                            httpStatusCode,
                            message
                        )
                    } else {
                        (E_2.o.get(httpStatusCode) as E_2?)
                            ?: E_2(httpStatusCode, "Unknown Status Code")
                    }
                val nullBodyStatusCodes =
                    listOf(
                        E_2.i.a,
                        E_2.e.a,
                    )
                val source: io.ktor.utils.io.j_2 =
                    if (nullBodyStatusCodes.contains(httpStatusCode)) {
                        io.ktor.utils.io.i_2.b
                    } else {
                        // HttpURLConnection throws from getInputStream for error statuses, so the
                        // error stream is read instead and the body of a failed response still
                        // reaches the caller. Either stream is wrapped in an 8192-byte buffer
                        // unless it already is a BufferedInputStream.
                        val stream: BufferedInputStream? =
                            try {
                                connection.inputStream?.let {
                                    if (it is BufferedInputStream) it else BufferedInputStream(it, 8192)
                                }
                            } catch (e: IOException) {
                                connection.errorStream?.let {
                                    if (it is BufferedInputStream) it else BufferedInputStream(it, 8192)
                                }
                            }
                        if (stream != null) {
                            io.ktor.utils.io.jvm.javaio.c_2(
                                stream.asSource(),
                                callContext,
                            )
                        } else {
                            // When both stream lookups yield null, the same empty channel is used
                            // as for the no-body codes.
                            io.ktor.utils.io.i_2.b
                        }
                    }
                // HttpURLConnection reports the status line under a null key. That key maps to ""
                // and is dropped by the blank filter, so only real header names remain, lowercased
                // with the default locale; "Content-Type" becomes "content-type".
                val headerValues = connection.headerFields
                    .mapKeys { it.key?.lowercase(Locale.getDefault()) ?: "" }
                    .filter { !it.key.isBlank() }
                // The protocol version is the fixed D.d for every response and is not read from
                // the connection.
                val protocolVersion = D.d
                val headers = x_2(headerValues)

                // When this lookup returns null the body is always the raw channel and no SSE
                // check is made.
                val adapter =
                    requestData
                        .f
                        .e(
                            Wb.e_2.a,
                        ) as Wb.j_2?
                val responseBody: Any =
                    if (adapter != null) {
                        val contentType =
                            headers.get(
                                "Content-Type"
                            )
                        val contentType2 =
                            if (contentType != null) androidx.credentials.n_2.Y(contentType) else null

                        var sseSession: io.ktor.client.plugins.sse.d_2? = null
                        // The body becomes an SSE session only when all three conditions hold. Any
                        // other response, including one with a non-matching status or content
                        // type, keeps the raw channel.
                        if (requestData.d is io.ktor.client.plugins.sse.f_2 &&
                            status == E_2.d &&
                            contentType2?.n() == Yb.e_2.b
                        ) {
                            sseSession = io.ktor.client.plugins.sse.d_2(
                                outgoingContent as io.ktor.client.plugins.sse.f_2,
                                source,
                                callContext
                            )
                        }
                        sseSession ?: source
                    } else {
                        source
                    }
                Wb.g_2(
                    status,
                    requestTime,
                    headers,
                    protocolVersion,
                    responseBody,
                    callContext,
                )
            }
        }
    }
}
