/*
 * Loads a small batch of native ads for the all-apps screen and publishes them as LiveData for the
 * drawer row. Settings come from a remote-config JSON string and are clamped to fixed ranges.
 * loadAds waits for SDK init, skips while a batch is in flight, drops expired ads, then loads one
 * ad per slot and swaps in the ones that succeed. Ads that are replaced are destroyed only after
 * the new list is published.
 */
package com.ralvolia.launcher3.allapps

import ads.NativeAdTracker
import android.app.Application
import androidx.annotation.Keep
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.android.launcher3.R
import com.ralvolia.core.ads.consent.AdConsentChecker
import com.ralvolia.core.ads.view.EetNativeAdSize
import com.ralvolia.core.config.RemoteConfig
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import timber.log.Timber
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

class AllAppsAdsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Each field has its own default, so a JSON object with only numAds keeps the default refresh
     * and expiry times.
     */
    @Serializable
    @Keep
    data class AllAppsAdsConfig(
        val numAds: Int = 2,
        val refreshMillis: Long = 3.minutes.inWholeMilliseconds,
        val expireMillis: Long = 1.hours.inWholeMilliseconds,
    )

    // Remote config JSON; falls back to the defaults when missing or unparsable.
    private val config =
        runCatching {
            RemoteConfig.getPreferences(application).getString("all_apps_ads_config", null)?.let {
                Json { ignoreUnknownKeys = true }.decodeFromString(AllAppsAdsConfig.serializer(), it)
            }
        }.getOrNull() ?: AllAppsAdsConfig()

    /**
     * Clamped so bad remote values stay usable: numAds 10 becomes 4, and a negative count becomes
     * 0, so no load is started.
     */
    private val numAds = config.numAds.coerceIn(0, 4)
    internal val refreshMs = config.refreshMillis.coerceIn(1.minutes.inWholeMilliseconds, 1.hours.inWholeMilliseconds)
    /**
     * Kept between one and four hours; because adsTimestamp starts at 0, the first loadAds always
     * treats the batch as expired.
     */
    private val expirationTimeMs =
        config.expireMillis.coerceIn(1.hours.inWholeMilliseconds, 4.hours.inWholeMilliseconds)

    internal val adUnitId: String = application.getString(R.string.admob_native_all_apps)
    internal val tracker =
        NativeAdTracker(
            adUnitId,
            EetNativeAdSize.BANNER,
            NATIVE_AD_LOCATION,
            listener = AdClickListener(this),
        )

    private val isLoading = MutableLiveData(true)
    private val _ads = MutableLiveData<List<NativeAd>>(emptyList())

    /**
     * While isLoading is true or null, this emits an empty list, so nothing shows before the first
     * batch arrives; after that it mirrors _ads.
     */
    val ads: LiveData<List<NativeAd>> = MediatorLiveData<List<NativeAd>>().apply {
        fun refresh() {
            value = if (isLoading.value != false) emptyList() else _ads.value
        }
        addSource(_ads) { refresh() }
        addSource(isLoading) { refresh() }
    }

    @Volatile
    private var isLoadingAds = false

    @Volatile
    @JvmField internal var adsTimestamp = 0L

    /** Whether the app drawer, and with it the ad slots, is visible; set by the launcher. */
    val adsEnabled = MutableLiveData(false)

    fun loadAds() {
        if (!AdConsentChecker.isInitialized) {
            Timber.d("loadAds: waiting for SDK init")
            // Calls itself again once the SDK is ready, so callers may call loadAds before
            // initialization.
            AdConsentChecker.doOnSdkInit { loadAds() }
            return
        }

        if (!com.bumptech.glide.c_2.F(getApplication<Application>())) {
            Timber.d("loadAds: Ads are not enabled")
            return
        }

        if (isLoadingAds) {
            Timber.d("loadAds: already loading")
            return
        }

        Timber.d("loadAds: loading ads, adUnitId=$adUnitId")
        isLoadingAds = true

        if (System.currentTimeMillis() - adsTimestamp >= expirationTimeMs) {
            Timber.d("loadAds: ads expired")
            destroyAds()
            _ads.value = emptyList()
        }

        viewModelScope.launch {
            supervisorScope {
                // One async per slot under supervisorScope; with numAds 2, slot 0 requests at once
                // and slot 1 after a 200 ms delay inside loadAllAppsNativeAd.
                val deferredLoads = (0 until numAds).map { sequenceNumber ->
                    async {
                        loadAllAppsNativeAd(sequenceNumber, this@AllAppsAdsViewModel)
                    }
                }

                // Failed slots return null and are dropped, so the list can be shorter than numAds
                // or empty.
                val replaced = deferredLoads
                    .awaitAll()
                    .filterNotNull()
                    .toList()

                val previous = _ads.value
                isLoading.value = false
                _ads.value = replaced
                // The previous ads are destroyed after _ads is set, so observers receive the
                // replacement list first.
                previous?.forEach { destroyAd(it) }
                adsTimestamp = System.currentTimeMillis()
                isLoadingAds = false
            }
        }
    }

    override fun onCleared() {
        tracker.listener = null
        destroyAds()
        super.onCleared()
    }

    private fun destroyAds() {
        Timber.d("destroyAds: numAds=${_ads.value?.size}")
        _ads.value?.forEach { destroyAd(it) }
    }

    companion object {
        private const val NATIVE_AD_LOCATION = "all_apps"

        fun destroyAd(ad: NativeAd) {
            Timber.d("destroyAd: ad=$ad")
            // The callback is cleared before destroy, so the ad stops sending events to the
            // tracker.
            ad.adEventCallback = null
            ad.destroy()
        }
    }
}
