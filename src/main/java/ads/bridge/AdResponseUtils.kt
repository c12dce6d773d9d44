/*
 * Holds static helpers used when loading ads. parseAdResponse turns a JSON ad response into an
 * h1_2: it walks the top-level keys once, storing each recognised value in a local that starts
 * with a default. After the loop, two adjustments use values collected from any key order: the
 * showable impression type, and the adapter names rewritten by getAdapterClassName. mapNativeAd
 * copies a native ad mapper into a fresh fm1. The network and telephony readers all check
 * permissions first through hasPermission and return -1 or the unknown network type when access is
 * denied.
 */
package ads.bridge

import kotlin.collections.MutableList
import dramerex.a1_2
import dramerex.ae1
import dramerex.c91
import dramerex.d1_2
import dramerex.dm1
import dramerex.e52
import dramerex.fm1
import dramerex.g1_2
import dramerex.gq0
import dramerex.h1_2
import dramerex.j92
import dramerex.jk2
import dramerex.k22
import dramerex.ki0
import dramerex.kv1
import dramerex.lv1
import dramerex.mn2
import dramerex.n1_2
import dramerex.ow1
import dramerex.q7_2
import dramerex.t01
import dramerex.u02
import dramerex.v02
import dramerex.v23
import dramerex.w6_2
import dramerex.xs

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.TelephonyManager

import com.google.android.libraries.ads.mobile.sdk.common.AdChoicesPlacement

import java.util.Collections
import java.util.Locale
import java.util.ServiceConfigurationError
import java.util.logging.Level
import java.util.logging.Logger

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

object AdResponseUtils {
    /**
     * Created once when the object is first initialised and shared by every caller through static
     * Java fields; each instance differs only by the integer given to its constructor.
     */
    @JvmField val formatSlot0 = ComponentFactory(0)
    @JvmField val formatSlot2 = ComponentFactory(2)
    @JvmField val formatSlot3 = ComponentFactory(3)
    @JvmField val formatSlot5 = ComponentFactory(5)
    @JvmField val formatSlot7 = ComponentFactory(7)
    @JvmField val formatSlot9 = ComponentFactory(9)
    @JvmField val formatSlot11 = ComponentFactory(11)
    @JvmField val formatSlot13 = ComponentFactory(13)
    @JvmField val formatSlot15 = ComponentFactory(15)
    @JvmField val formatSlot17 = ComponentFactory(17)
    @JvmField val formatSlot19 = ComponentFactory(19)
    @JvmField val formatSlot21 = ComponentFactory(21)
    @JvmField val formatSlot23 = ComponentFactory(23)
    @JvmField val formatSlot25 = ComponentFactory(25)
    @JvmField val formatSlot27 = ComponentFactory(27)
    @JvmField val formatSlot29 = ComponentFactory(29)
    /**
     * Shared supplier instances built at object initialisation, each with its own integer
     * argument; like the factories above, they are never reassigned.
     */
    @JvmField val kindSlot1 = ComponentSupplier(1)
    @JvmField val kindSlot3 = ComponentSupplier(3)
    @JvmField val kindSlot5 = ComponentSupplier(5)
    @JvmField val kindSlot7 = ComponentSupplier(7)
    @JvmField val kindSlot9 = ComponentSupplier(9)
    @JvmField val kindSlot11 = ComponentSupplier(11)
    @JvmField val kindSlot13 = ComponentSupplier(13)
    @JvmField val kindSlot15 = ComponentSupplier(15)
    @JvmField var unsetTimestampB: Long = -1L
    @JvmField var unsetTimestampA: Long = -1L

    /**
     * Builds a new fm1 and fills it field by field from the mapper; the placement argument is
     * stored unchanged alongside the copied assets.
     */
    @JvmStatic
    fun mapNativeAd(nativeAdMapper: ArticleEventSink, adChoicePlacement: AdChoicesPlacement): fm1 = fm1().apply {
        b_4 = dm1.NATIVE
        a = 6
        val images = nativeAdMapper.images
        // Only the first image is carried over and any further images are dropped; an empty or
        // null list leaves f null, and an image whose uri is null is recorded with Uri.EMPTY, so
        // c91 always receives a Uri.
        f = images?.firstOrNull()?.let { img -> c91(img.drawable, img.uri ?: Uri.EMPTY, img.scale, img.width, img.height) }
        g = nativeAdMapper.icon?.let { holder -> c91(holder.drawable, holder.uri ?: Uri.EMPTY, holder.scale, holder.width, holder.height) }
        // Text assets that are null are skipped entirely, so d gets no key for them instead of a
        // null value; for example, a mapper with only a headline and a body adds exactly two
        // entries.
        mapOf("headline" to nativeAdMapper.headline, "body" to nativeAdMapper.body, "advertiser" to nativeAdMapper.advertiser, "call_to_action" to nativeAdMapper.callToAction, "store" to nativeAdMapper.store, "price" to nativeAdMapper.price).forEach { (key, value) -> if (value != null) d.put(key, value) }
        k = nativeAdMapper.starRating
        // Only a true/false flag crosses over here: video content yields a fresh v23 instance with
        // no data from the mapper, and no video leaves m null.
        m = if (nativeAdMapper.hasVideoContent) v23() else null
        r = nativeAdMapper.extras
        s = nativeAdMapper.overrideImpressionRecording
        t = nativeAdMapper.overrideClickHandling
        u = adChoicePlacement
    }

    /**
     * Returns whether [permissionName] has been granted to the app.
     */
    @JvmStatic
    fun hasPermission(
        context: Context,
        permissionName: String,
    ): Boolean {
        // checkSelfPermission checks the calling process itself, so the result reflects this app's
        // grants and not those of any caller.
        val selfPermission =
            context.checkSelfPermission(permissionName)
        // Only PERMISSION_GRANTED counts; any other result, denied included, gives false.
        return selfPermission == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns the detailed network state of the active network.
     * Requires the [android.Manifest.permission.ACCESS_NETWORK_STATE] permission.
     *
     * @param context App context.
     * @return ordinal of the network state, or -1 when the permission is not granted or there is
     * no active network.
     */
    @JvmStatic
    fun getNetworkDetailedState(context: Context): Int {
        // The ordinal comes from the deprecated NetworkInfo.DetailedState enum, so its numbering
        // follows that enum's declaration order; -1 covers both a missing grant and no active
        // network.
        return if (hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            context.getSystemService(ConnectivityManager::class.java)!!.activeNetworkInfo?.detailedState?.ordinal ?: -1
        } else {
            -1
        }
    }

    /**
     * Returns the network type of the given capabilities: 9 for ethernet, 1 for Wi-Fi, 0 for cellular.
     * Requires the [android.Manifest.permission.ACCESS_NETWORK_STATE] permission.
     *
     * @param context App context.
     * @return network type or else -1 when it is unknown or the permission is not granted.
     */
    @JvmStatic
    fun getTransportType(
        context: Context,
        capabilities: NetworkCapabilities?,
    ): Int {
        // Without ACCESS_NETWORK_STATE, the capabilities passed in are ignored and the method
        // falls through to -1.
        if (hasPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)) {
            if (capabilities != null) {
                // The checks run in priority order, so a network reporting several transports gets
                // the first match: capabilities with both Wi-Fi and cellular return 1, and
                // ethernet beats both.
                if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                    return 9
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return 1
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return 0
                }
            }
        }
        // Reached for a denied permission, for null capabilities, and for transports other than
        // these three, such as Bluetooth or VPN.
        return -1
    }

    /** Returns the screen orientation code for the given orientation name, or -1 if it is unknown. */
    @JvmStatic
    fun getOrientationCode(orientation: String): Int {
        // The match is exact and case-sensitive, so "Landscape" or " portrait" fall through to -1
        // just like an unknown value.
        return when (orientation) {
            "landscape" -> 6
            "portrait" -> 7
            else -> -1
        }
    }

    /**
     * Reads the ad response JSON.
     *
     * @param json The ad response JSON.
     * @return The parsed ad response or null if an exception is thrown.
     */
    @JvmStatic
    fun parseAdResponse(
        json: com.google.gson.n_2,
        dataResponseId: Int,
    ): h1_2? {
        // Every exception thrown while reading or building is caught below, so a malformed field
        // anywhere makes the whole call return null rather than a partial h1_2.
        return try {
            // Each accumulator starts empty or at a default, so a key missing from the JSON leaves
            // that default in the built h1_2; for example, no "click_urls" key yields an empty
            // click list.
            val clickUrls: MutableList<Uri> = ArrayList()
            var adType = w6_2.UNKNOWN
            val impUrls: MutableList<Uri> = ArrayList()
            val loadUrls: MutableList<Uri> = ArrayList()
            var impressionType = d1_2.FORMAT_DEFAULT
            val videoStartUrls: MutableList<Uri> = ArrayList()
            val videoRewardUrls: MutableList<Uri> = ArrayList()
            val videoCompleteUrls: MutableList<Uri> = ArrayList()
            val fillUrls: MutableList<Uri> = ArrayList()
            val noFillUrls: MutableList<Uri> = ArrayList()
            val presentationUrls: MutableList<Uri> = ArrayList()
            val presentationErrorUrls: MutableList<Uri> = ArrayList()
            val manualTrackingUrls: MutableList<Uri> = ArrayList()
            val renderers: MutableList<String> = ArrayList()
            val adapters: MutableList<String> = ArrayList()
            val adSizes: MutableList<n1_2> = ArrayList()
            val containerSizes: MutableList<n1_2> = ArrayList()
            var adapterData: com.google.gson.n_2 = com.google.gson.n_2()
            var debugSignals: com.google.gson.n_2 = com.google.gson.n_2()
            var rtbNativeRequiredAssets: com.google.gson.n_2 = com.google.gson.n_2()
            var extras: com.google.gson.n_2 = com.google.gson.n_2()
            var renderTimeout: Duration = Duration.ZERO
            var w6omidSettings: u02 = u02.UNKNOWN
            var k22omidSettings: k22 = k22.NONE
            // Default used when "omid_settings" is absent: UNKNOWN media, NONE, false and two
            // empty strings, built from the two locals just above.
            var omidSettings: v02 = v02(
                w6omidSettings,
                k22omidSettings,
                false,
                "",
                "",
            )
            // Can be set by "showable_impression_type" and later overridden by the third-party
            // check after the loop, whatever the key order.
            var impressionType2 = g1_2.FORMAT_DEFAULT
            var presentationErrorTimeout: Duration = Duration.ZERO
            val cacheHitUrls: MutableList<Uri> = ArrayList()
            var analyticsEventNameToParametersMap2: Bundle = Bundle.EMPTY
            var safeBrowsingData: mn2 = mn2()
            var preloadSortType = j92.FIFO
            var recursiveRequestParameters: com.google.gson.n_2 = com.google.gson.n_2()
            var postClickMonitoringDuration: Duration = Duration.ZERO
            var responseExtras: com.google.gson.n_2 = com.google.gson.n_2()
            var activeView: String = ""
            var adSourceId: String = ""
            var adSourceInstanceId: String = ""
            var adSourceInstanceName: String = ""
            var adSourceName: String = ""
            var adapterResponseInfoKey: String = ""
            var adNetworkClassName: String = ""
            var allocationId: String = ""
            var backendQueryId: String = ""
            var bidResponse: String = ""
            var contentUrl: String? = null
            var debugDialogString: String = ""
            var parallelKey: String? = null
            var qdata: String = ""
            var requestId: String = ""
            var ruleLineExternalId: String = ""
            var transactionId = ""
            var validFromTimestamp: String = ""
            var watermark: String = ""
            var preloadSortValue = 0.0
            var adEventValue: q7_2? = null
            var ad: t01? = null
            var rewards: jk2? = null
            var offlineAdConfig: ow1? = null
            var playPrewarm: e52? = null
            var networkPingConfig: kv1? = null
            var allowPubOwnedAdView = false
            var allowPubRenderedAttribution = false
            var bufferAsReadyToPingUrls = false
            var forceDisableHardwareAcceleration = false
            var enableOmid = false
            var isClosableAreaDisabled = false
            var isCollapsibleEnabled = false
            var isCustomCloseBlocked = false
            var isScrollAware = false
            var nativeRequiredAssetViewability = false
            var adapterOnlyThirdPartyImpression = false
            var testModeEnabled = false
            var renderTestLabel = false
            var renderSerially = false
            var isAnalyticsLoggingEnabled = false
            var flowControl = false
            var useThirdPartyContainerHeight = false
            // -1 matches what getOrientationCode returns for unknown names, so an absent key and
            // an unrecognised value look the same downstream.
            var orientation = -1
            var requiredScreenHoldSec = 0
            var hasSlots = false
            var whenTopLevelObjectIsEmpty = ""
            // One pass over the top-level entries; scalar keys overwrite their local, while list
            // keys append to their accumulator in array order.
            for (entry in json.entrySet()) {
                val key = entry.key

                val value = entry.value

                when (key) {
                    "request_id" -> {
                        // The "request_id" value goes into whenTopLevelObjectIsEmpty, which is a
                        // separate argument from requestId, the value filled by the "id" key
                        // below.
                        whenTopLevelObjectIsEmpty = value.k()
                    }

                    "active_view" -> {
                        // Unlike the string fields, this keeps the element's toString() form, so a
                        // nested object is stored as its JSON text.
                        activeView = value.toString()
                    }

                    "ad_source_id" -> {
                        adSourceId = value.k()
                    }

                    "ad_source_instance_id" -> {
                        adSourceInstanceId = value.k()
                    }

                    "ad_source_instance_name" -> {
                        adSourceInstanceName = value.k()
                    }

                    "ad_source_name" -> {
                        adSourceName = value.k()
                    }

                    "adapter_response_info_key" -> {
                        adapterResponseInfoKey = value.k()
                    }

                    "ad_network_class_name" -> {
                        adNetworkClassName = value.k()
                    }

                    "allocation_id" -> {
                        allocationId = value.k()
                    }

                    "backend_query_id" -> {
                        backendQueryId = value.k()
                    }

                    "bid_response" -> {
                        bidResponse = value.k()
                    }

                    "content_url" -> {
                        contentUrl = value.k()
                    }

                    "debug_dialog_string" -> {
                        debugDialogString = value.k()
                    }

                    "debug_signals" -> {
                        debugSignals = value.g()
                    }

                    "parallel_key" -> {
                        parallelKey = value.k()
                    }

                    "qdata" -> {
                        qdata = value.k()
                    }

                    "id" -> {
                        // Fills requestId; see "request_id" above, which targets a different
                        // local.
                        requestId = value.k()
                    }

                    "rule_line_external_id" -> {
                        ruleLineExternalId = value.k()
                    }

                    "transaction_id" -> {
                        transactionId = value.k()
                    }

                    "valid_from_timestamp" -> {
                        validFromTimestamp = value.k()
                    }

                    "watermark" -> {
                        watermark = value.k()
                    }

                    "preload_sort_value" -> {
                        preloadSortValue = value.c()
                    }

                    "allow_pub_owned_ad_view" -> {
                        allowPubOwnedAdView = value.b()
                    }

                    "allow_pub_rendered_attribution" -> {
                        allowPubRenderedAttribution = value.b()
                    }

                    "buffer_click_url_as_ready_to_ping" -> {
                        bufferAsReadyToPingUrls = value.b()
                    }

                    "force_disable_hardware_acceleration" -> {
                        forceDisableHardwareAcceleration = value.b()
                    }

                    "enable_omid" -> {
                        enableOmid = value.b()
                    }

                    "is_closable_area_disabled" -> {
                        isClosableAreaDisabled = value.b()
                    }

                    "is_collapsible" -> {
                        isCollapsibleEnabled = value.b()
                    }

                    "is_custom_close_blocked" -> {
                        isCustomCloseBlocked = value.b()
                    }

                    "is_scroll_aware" -> {
                        isScrollAware = value.b()
                    }

                    "native_required_asset_viewability" -> {
                        nativeRequiredAssetViewability = value.b()
                    }

                    "adapter_only_third_party_impression" -> {
                        adapterOnlyThirdPartyImpression = value.b()
                    }

                    "test_mode_enabled" -> {
                        testModeEnabled = value.b()
                    }

                    "render_test_label" -> {
                        renderTestLabel = value.b()
                    }

                    "render_serially" -> {
                        renderSerially = value.b()
                    }

                    "is_analytics_logging_enabled" -> {
                        isAnalyticsLoggingEnabled = value.b()
                    }

                    "flow_control" -> {
                        flowControl = value.b()
                    }

                    "use_third_party_container_height" -> {
                        useThirdPartyContainerHeight = value.b()
                    }

                    "orientation" -> {
                        // Mapped through getOrientationCode, so only the exact strings "landscape"
                        // and "portrait" give 6 or 7.
                        orientation = getOrientationCode(value.k())
                    }

                    "ad_sizes" -> {
                        // Each array element is parsed on its own; elements for which parseAdSize
                        // returns null are skipped, so the list can be shorter than the JSON
                        // array.
                        val sizes: Iterator<com.google.gson.l_2> = value.f().iterator()
                        while (sizes.hasNext()) {
                            ResponseReaders.parseAdSize(sizes.next().g())?.let { adSizes.add(it) }
                        }
                    }

                    "container_sizes" -> {
                        val sizes2: Iterator<com.google.gson.l_2> = value.f().iterator()
                        while (sizes2.hasNext()) {
                            ResponseReaders.parseAdSize(sizes2.next().g())?.let { containerSizes.add(it) }
                        }
                    }

                    "ad_type" -> {
                        // Upper-cased with Locale.ROOT so the name converts the same way under any
                        // device locale; "native" becomes "NATIVE" before lookup.
                        adType = AdTypeConverter.fromName(value.k().uppercase(Locale.ROOT))
                    }

                    "adapters" -> {
                        val adapters2: Iterator<com.google.gson.l_2> = value.f().iterator()
                        while (adapters2.hasNext()) {
                            // Names are stored as given here and only rewritten after the loop by
                            // getAdapterClassName, which needs the "data" object; doing it
                            // afterwards makes the result independent of whether "data" comes
                            // before or after "adapters".
                            adapters2.next().k()?.let { adapters.add(it) }
                        }
                    }

                    "data" -> {
                        adapterData = value.g()
                    }

                    "rtb_native_required_assets" -> {
                        rtbNativeRequiredAssets = value.g()
                    }

                    "extras" -> {
                        extras = value.g()
                    }

                    "omid_settings" -> {
                        // Media type 0 maps to DISPLAY and 1 to VIDEO; -1 is passed as the third
                        // argument for "media_type", and that value, like any other code, gives
                        // UNKNOWN.
                        val omidJson: com.google.gson.n_2 = value.g()
                        w6omidSettings =
                            when (ae1.a(omidJson, "media_type", -1)) {
                                0 -> u02.DISPLAY
                                1 -> u02.VIDEO
                                else -> u02.UNKNOWN
                            }
                        // Only DISPLAY gets NONE; VIDEO and UNKNOWN both get JAVASCRIPT. So an
                        // "omid_settings" object without "media_type" gives UNKNOWN plus
                        // JAVASCRIPT, which differs from the UNKNOWN plus NONE default used when
                        // the key is absent.
                        k22omidSettings =
                            when (w6omidSettings) {
                                u02.DISPLAY -> k22.NONE
                                else -> k22.JAVASCRIPT
                            }

                        // Replaces the default v02 as a whole, so every part of it comes from this
                        // object: the two values just derived, then three entries read through
                        // ae1.a with true, "" and "" as their third arguments.
                        omidSettings = v02(
                            w6omidSettings,
                            k22omidSettings,
                            ae1.a(omidJson, "javascript_session_service_enabled", true),
                            ae1.a(omidJson, "omid_partner_name", ""),
                            ae1.a(omidJson, "omid_html", "")
                        )
                    }

                    "click_urls" -> {
                        val urls: Iterator<com.google.gson.l_2> = value.f().iterator()
                        while (urls.hasNext()) {
                            // Each string element is parsed into a Uri and appended in array
                            // order; the same pattern repeats for every other *_urls key below,
                            // each filling its own list.
                            Uri.parse(urls.next().k())?.let { clickUrls.add(it) }
                        }
                    }

                    "imp_urls" -> {
                        val urls2: Iterator<com.google.gson.l_2> = value.f().iterator()
                        while (urls2.hasNext()) {
                            Uri.parse(urls2.next().k())?.let { impUrls.add(it) }
                        }
                    }

                    "ad_load_urls" -> {
                        val urls3: Iterator<com.google.gson.l_2> = value.f().iterator()
                        while (urls3.hasNext()) {
                            Uri.parse(urls3.next().k())?.let { loadUrls.add(it) }
                        }
                    }

                    "impression_type" -> {
                        // The raw number is converted through ImpressionTypeConverter; it is also
                        // checked after the loop to decide the showable impression type.
                        impressionType = ImpressionTypeConverter.fromValue(value.e())
                    }

                    "video_start_urls" -> {
                        val urls4: Iterator<com.google.gson.l_2> = value.f().iterator()
                        while (urls4.hasNext()) {
                            Uri.parse(urls4.next().k())?.let { videoStartUrls.add(it) }
                        }
                    }

                    "video_reward_urls" -> {
                        val urls5: Iterator<com.google.gson.l_2> = value.f().iterator()
                        while (urls5.hasNext()) {
                            Uri.parse(urls5.next().k())?.let { videoRewardUrls.add(it) }
                        }
                    }

                    "video_complete_urls" -> {
                        val urls6: Iterator<com.google.gson.l_2> = value.f().iterator()
                        while (urls6.hasNext()) {
                            Uri.parse(urls6.next().k())?.let { videoCompleteUrls.add(it) }
                        }
                    }

                    "fill_urls" -> {
                        val urls7: Iterator<com.google.gson.l_2> = value.f().iterator()
                        while (urls7.hasNext()) {
                            Uri.parse(urls7.next().k())?.let { fillUrls.add(it) }
                        }
                    }

                    "nofill_urls" -> {
                        val urls8: Iterator<com.google.gson.l_2> = value.f().iterator()
                        while (urls8.hasNext()) {
                            Uri.parse(urls8.next().k())?.let { noFillUrls.add(it) }
                        }
                    }

                    "ad" -> {
                        // The parsed ad is kept whole, and its c field is also checked for a
                        // "slots" entry.
                        val adNetworkResponse: t01 = ResponseParsers.parseAd(value.g())
                        ad = adNetworkResponse
                        // hasSlots is true only if c is non-null and the value returned for
                        // "slots" is non-null with at least one element; a missing or empty array
                        // leaves it false.
                        val slots = adNetworkResponse.c?.let { ae1.e(it, "slots") }
                        hasSlots = slots != null && slots.size() > 0
                    }

                    "manual_tracking_urls" -> {
                        val urls9: Iterator<com.google.gson.l_2> = value.f().iterator()
                        while (urls9.hasNext()) {
                            Uri.parse(urls9.next().k())?.let { manualTrackingUrls.add(it) }
                        }
                    }

                    "presentation_urls" -> {
                        val urls10: Iterator<com.google.gson.l_2> = value.f().iterator()
                        while (urls10.hasNext()) {
                            Uri.parse(urls10.next().k())?.let { presentationUrls.add(it) }
                        }
                    }

                    "presentation_error_urls" -> {
                        val urls11: Iterator<com.google.gson.l_2> = value.f().iterator()
                        while (urls11.hasNext()) {
                            Uri.parse(urls11.next().k())?.let { presentationErrorUrls.add(it) }
                        }
                    }

                    "presentation_error_timeout_ms" -> {
                        // The number is treated as milliseconds, so 2500 becomes a Duration of 2.5
                        // seconds; render_timeout_ms and the post-click duration follow the same
                        // rule.
                        presentationErrorTimeout = value.e().milliseconds
                    }

                    "post_click_lifecycle_monitoring_duration_ms" -> {
                        postClickMonitoringDuration = value.e().milliseconds
                    }

                    "renderers" -> {
                        val renderers2: Iterator<com.google.gson.l_2> = value.f().iterator()
                        while (renderers2.hasNext()) {
                            renderers2.next().k()?.let { renderers.add(it) }
                        }
                    }

                    "response_info_extras_override" -> {
                        // Falls back to a new empty object when ae1.a returns null, so
                        // responseExtras is never null.
                        responseExtras = ae1.a(value) ?: com.google.gson.n_2()
                    }

                    "render_timeout_ms" -> {
                        renderTimeout = value.e().milliseconds
                    }

                    "showable_impression_type" -> {
                        impressionType2 = ShowableImpressionTypeConverter.fromValue(value.e())
                    }

                    "cache_hit_urls" -> {
                        val urls12: Iterator<com.google.gson.l_2> = value.f().iterator()
                        while (urls12.hasNext()) {
                            Uri.parse(urls12.next().k())?.let { cacheHitUrls.add(it) }
                        }
                    }

                    "analytics_event_name_to_parameters_map" -> {
                        // Converted into a Bundle by ae1.b; when the key is absent, the shared
                        // Bundle.EMPTY stays in place.
                        analyticsEventNameToParametersMap2 = ae1.b(value.g())
                    }

                    "safe_browsing" -> {
                        safeBrowsingData = ResponseReaders.parseSafeBrowsing(value.g())
                    }

                    "preload_sort_type" -> {
                        preloadSortType = PreloadSortTypeConverter.fromValue(value.e())
                    }

                    "network_ping_config" -> {
                        // Null unless the value is an n_2 and t() on it is true; only then is
                        // "ping_strategy" looked at.
                        networkPingConfig = if (value !is com.google.gson.n_2 ||
                            !value.g().t()
                        ) {
                            null
                        } else {
                            val config: com.google.gson.l_2 =
                                value.g()
                                    .q("ping_strategy")
                            // ping_strategy must itself be an n_2; any other element type, or its
                            // absence, leaves networkPingConfig null even when the outer object
                            // passed the check.
                            if (config is com.google.gson.n_2) {
                                val configJson: com.google.gson.n_2 = config.g()
                                // Builds lv1 from four entries of ping_strategy; the first three
                                // pass 1, 0 and false as the third argument of ae1.a, and the
                                // multiplier goes through ae1.c with no such argument.
                                val legTran =
                                    lv1(
                                        ae1.a(configJson, "max_attempts", 1),
                                        ae1.a(configJson, "initial_backoff_ms", 0),
                                        ae1.a(configJson, "buffer_after_max_attempts", false),
                                        ae1.c(configJson, "backoff_multiplier")
                                    )
                                kv1(legTran)
                            } else {
                                null
                            }
                        }
                    }

                    "play_prewarm_options" -> {
                        // Builds an e52 from three entries of the object, passing false, "" and
                        // false as the third argument of each ae1.a call.
                        val playPrewarmJson: com.google.gson.n_2 = value.g()
                        playPrewarm = e52(
                            ae1.a(playPrewarmJson, "enable_prewarming", false),
                            ae1.a(
                                playPrewarmJson,
                                "prefetch_url",
                                ""
                            ),
                            ae1.a(
                                playPrewarmJson,
                                "skip_offline_notification_flow",
                                false
                            )
                        )
                    }

                    "offline_ad_config" -> {
                        offlineAdConfig = ResponseParsers.parseOfflineAdConfig(value.g())
                    }

                    "rewards" -> {
                        rewards = ResponseParsers.parseRewards(value)
                    }

                    "ad_event_value" -> {
                        adEventValue = ResponseReaders.parseAdEventValue(value.g())
                    }

                    "swipeable_interstitial_ad_config" -> {
                        // Only required_screen_hold_sec is read, and only when ae1.a returns a
                        // non-null object; otherwise the count stays 0.
                        ae1.a(value)?.let {
                            requiredScreenHoldSec = ae1.a(it, "required_screen_hold_sec", 0)
                        }
                    }

                    "recursive_request_parameters" -> {
                        recursiveRequestParameters = value.g()
                    }

                    else -> {
                        // Keys not listed above do not stop parsing; each is passed on wrapped in
                        // an a1_2 and the loop goes on to the next entry.
                        gq0.a(a1_2(key))
                    }
                }
            }

            // Impressions reported by a third-party SDK also drive the showable impression.
            if (impressionType == d1_2.THIRD_PARTY_SDK_CALLBACK ||
                adType == w6_2.NATIVE &&
                adapterOnlyThirdPartyImpression
            ) {
                // Because && binds tighter than ||, the NATIVE ad type is required only with the
                // adapter flag: a THIRD_PARTY_SDK_CALLBACK impression type triggers this for any
                // ad type, while the flag alone does so only for native ads.
                impressionType2 = g1_2.THIRD_PARTY_SDK_CALLBACK
            }

            // Runs after the loop so adapterData holds the final "data" object; names not listed
            // in h1_2.B0 pass through unchanged.
            adapters.replaceAll { getAdapterClassName(adapterData, it) }

            // The arguments follow h1_2's constructor order, not the order of the JSON keys;
            // dataResponseId goes in unchanged from the caller, and the final argument is always
            // 0.
            h1_2(
                activeView,
                adapters,
                adapterData,
                adapterResponseInfoKey,
                loadUrls,
                adNetworkClassName,
                adSizes,
                adSourceName,
                adSourceId,
                adSourceInstanceName,
                adSourceInstanceId,
                adType,
                adEventValue,
                allocationId,
                allowPubOwnedAdView,
                allowPubRenderedAttribution,
                analyticsEventNameToParametersMap2,
                bidResponse,
                bufferAsReadyToPingUrls,
                cacheHitUrls,
                nativeRequiredAssetViewability,
                clickUrls,
                dataResponseId,
                contentUrl,
                containerSizes,
                debugDialogString,
                debugSignals,
                extras,
                fillUrls,
                forceDisableHardwareAcceleration,
                requestId,
                impressionType,
                impUrls,
                ad,
                whenTopLevelObjectIsEmpty,
                orientation,
                isClosableAreaDisabled,
                isCollapsibleEnabled,
                isCustomCloseBlocked,
                enableOmid,
                isScrollAware,
                manualTrackingUrls,
                noFillUrls,
                omidSettings,
                parallelKey,
                presentationUrls,
                presentationErrorTimeout,
                presentationErrorUrls,
                qdata,
                recursiveRequestParameters,
                renderers,
                renderSerially,
                renderTestLabel,
                renderTimeout,
                backendQueryId,
                videoRewardUrls,
                transactionId,
                validFromTimestamp,
                videoCompleteUrls,
                videoStartUrls,
                rewards,
                rtbNativeRequiredAssets,
                ruleLineExternalId,
                safeBrowsingData,
                isAnalyticsLoggingEnabled,
                impressionType2,
                testModeEnabled,
                useThirdPartyContainerHeight,
                watermark,
                offlineAdConfig,
                requiredScreenHoldSec,
                playPrewarm,
                networkPingConfig,
                preloadSortValue,
                preloadSortType,
                hasSlots,
                flowControl,
                postClickMonitoringDuration,
                responseExtras,
                0,
            )
        } catch (e: Exception) {
            // Records the exception message, or the exception's class name when the message is
            // null; for example, a NullPointerException without a message is recorded as
            // "java.lang.NullPointerException".
            ResponseParsers.errorReport(e, e).messages.add(e.message ?: e::class.java.name)

            // Callers get null for any failure and must look at the error report for the reason.
            null
        }
    }

    /**
     * Loads a single instance of [ki0], combining several instances when more than one is found.
     *
     * If no instances are found, null is returned.
     */
    @JvmStatic
    fun loadServiceProvider(): ki0? {
        // The class lookup below goes through this object's own class loader and asks for static
        // initialisation of the class if it is found.
        val loader = AdResponseUtils::class.java.classLoader
        val registryLoaderClass: Class<*>? = try {
            Class.forName("com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader", true, loader)
        } catch (ignored: ClassNotFoundException) {
            null
        }
        if (registryLoaderClass != null) {
            val registryLoader = try {
                registryLoaderClass.getConstructor().newInstance()
            } catch (e: ReflectiveOperationException) {
                throw IllegalStateException(e)
            }
            // The loader found on the class path is never of the expected type.
            if (registryLoader != null) {
                throw ClassCastException()
            }
            throw NullPointerException()
        }
        // No providers are bundled, so there is nothing to iterate.
        val iterator: Iterator<Any?> = try {
            emptyList<Any?>().iterator()
        } catch (e: Throwable) {
            throw ServiceConfigurationError(e.message, e)
        }
        // Elements that fail with ServiceConfigurationError are logged at SEVERE and skipped, so
        // one bad provider does not stop the others from loading.
        val instances: MutableList<ki0> = ArrayList()
        while (iterator.hasNext()) {
            try {
                instances.add(iterator.next() as ki0)
            } catch (t: ServiceConfigurationError) {
                Logger.getLogger(xs::class.java.name)
                    .log(Level.SEVERE, "Unable to load ki0", t)
            }
        }
        // One instance is returned as is, none gives null, and two or more go on to be merged.
        if (instances.size == 1) {
            return instances[0]
        } else if (instances.size == 0) {
            return null
        }
        try {
            // Merging calls a static "combine" method on ki0 through reflection with the whole
            // list; any reflective failure is rethrown as IllegalStateException.
            return ki0::class.java
                .getMethod(
                    "combine",
                    Collection::class.java,
                )
                .invoke(null, instances) as ki0
        } catch (e: ReflectiveOperationException) {
            throw IllegalStateException(e)
        }
    }

    /**
     * Returns the real adapter class name for names listed in h1_2.B0, reading it from the
     * response's "data" object; any other name is returned unchanged.
     */
    @JvmStatic
    fun getAdapterClassName(
        adapterData: com.google.gson.n_2,
        className: String,
    ): String {
        return if (h1_2.B0.contains(className)) {
            try {
                // A null lookup result falls back to the original name, and any exception while
                // reading does too, so this method never throws on a bad data object.
                adapterData.q("class_name")?.k() ?: className
            } catch (ignored: Exception) {
                className
            }
        } else {
            className
        }
    }

    /**
     * Returns TelephonyManager's data network type when either phone-state permission is held, and
     * the unknown type otherwise.
     */
    @JvmStatic
    fun getDataNetworkType2(context: Context): Int {
        if (hasPermission(context, "android.permission.READ_PHONE_STATE") ||
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            hasPermission(context, "android.permission.READ_BASIC_PHONE_STATE")
        ) {
            // On API 33 and above, READ_BASIC_PHONE_STATE is accepted as an alternative to
            // READ_PHONE_STATE; on older versions only READ_PHONE_STATE counts.
            return context.getSystemService(TelephonyManager::class.java)!!.dataNetworkType
        }
        return TelephonyManager.NETWORK_TYPE_UNKNOWN // Unknown.
    }

    /**
     * A capacity of 0 returns the shared immutable empty list, so callers must not add to it; any
     * other capacity gives a new empty ArrayList that is still resizable.
     */
    @JvmStatic
    fun newListWithCapacity(capacity: Int): List<Any?> {
        return if (capacity == 0) {
            Collections.emptyList()
        } else {
            ArrayList(capacity)
        }
    }

    /** Returns true if the list contains duplicated elements, false otherwise. */
    @JvmStatic
    fun hasDuplicates(list: List<*>): Boolean {
        // Lists of zero or one element can't hold duplicates, so building the set is skipped for
        // them.
        if (list.size < 2) {
            return false
        }
        // Duplicates collapse in the set, so any size difference means at least one repeat; for
        // example, [a, b, a] gives a set of 2 against a list of 3, so the result is true. Equality
        // follows each element's equals and hashCode.
        val set: Set<*> = HashSet(list)
        return list.size != set.size
    }

    /**
     * Sizes the map so that expectedSize entries fit without a resize at the default 0.75 load
     * factor.
     */
    @JvmStatic
    fun newLinkedHashMapWithCapacity(expectedSize: Int): LinkedHashMap<Any?, Any?> {
        // Small sizes get one spare slot (2 becomes 3); mid-range sizes are divided by 0.75 and
        // incremented (12 becomes 17); from 2^30 up, Int.MAX_VALUE is used to avoid overflow. A
        // negative size below -1 reaches the constructor as a negative capacity, which
        // LinkedHashMap rejects with an IllegalArgumentException.
        return LinkedHashMap<Any?, Any?>(if (expectedSize < 3) expectedSize + 1 else if (expectedSize < 1 shl 30) (expectedSize / .75f + 1.0f).toInt() else Int.MAX_VALUE)
    }
}
