/*
 * Keeps an ads-enabled flag and the time the ad-free prompt was last dismissed in the default
 * shared preferences, and exposes both as flows. Each write sets the in-memory flow first and then
 * persists it, so observers see the change at once. shouldShowAdFreeViews combines the two flows
 * and recomputes whenever either one changes.
 */
package com.ralvolia.core.iap

import android.app.Application
import androidx.core.content.edit
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.extensions.getDefaultPrefs
import app.ratelimit.RateLimiter
import app.analytics.Analytics
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.core.ui.state.toStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.datetime.DateTimePeriod
import timber.log.Timber

class AdFreeViewModel(application: Application) : AndroidViewModel(application) {

    private val adsPrefs = application.getDefaultPrefs()
    /**
     * Epoch milliseconds of the last dismissal, or 0 if the prompt was never dismissed.
     */
    private val popupClosedDate = MutableStateFlow<Long>(adsPrefs.getLong(AD_FREE_BANNER_CLOSED_DATE, 0L))

    /**
     * This is read once at construction. Later changes to the preference show only after
     * refreshAdsEnabledState runs.
     */
    private val _adsEnabled = MutableStateFlow(isAdsEnabled())
    val adsEnabled: StateFlow<Boolean> = _adsEnabled.asStateFlow()

    // True while ads are enabled and the ad-free prompt is not held back
    // by its last dismissal date.
    val shouldShowAdFreeViews = shouldShowAdFree().toStateFlow(
        viewModelScope,
        false
    )

    private val isInstrumentationTest = isInstrumentationTest()

    private val isTestLabDevice: Boolean

    private fun isAdsEnabled(): Boolean {
        val adsEnabled =
            adsPrefs.getBoolean(ADS_ENABLED_PREF, true) && !isTestLabDevice && !isInstrumentationTest
        Timber.d("isAdsEnabled: $adsEnabled")
        return adsEnabled
    }

    private fun isInstrumentationTest(): Boolean {
        return try {
            System.getProperty("INSIDE_WALDO", "0") == "1"
        } catch (e: Throwable) {
            false
        }
    }

    private fun shouldShowAdFree(): Flow<Boolean> {
        return popupClosedDate.combine(
            adsEnabled
        ) { closeDate, adsEnabled ->
            adsEnabled && RateLimiter.isRateLimited(closeDate, DateTimePeriod(days = AD_FREE_PROMPT_DELAY_DAYS)) == false
        }
    }

    fun adFreeDismissed() {
        Timber.d("closeAdPopup: ")
        // The same timestamp goes to both the flow and the preferences, so they stay equal.
        val date = System.currentTimeMillis()
        popupClosedDate.value = date
        adsPrefs.edit {
            putLong(AD_FREE_BANNER_CLOSED_DATE, date)
        }
    }

    fun disableAds() {
        Timber.d("setAdsEnabled: $adsEnabled")
        // This also drives shouldShowAdFreeViews to false.
        _adsEnabled.update { false }
        adsPrefs.edit {
            putBoolean(ADS_ENABLED_PREF, false)
        }
    }

    fun refreshAdsEnabledState() {
        // The StateFlow emits only when the recomputed value differs from the current one.
        _adsEnabled.update { isAdsEnabled() }
    }

    companion object {
        const val ADS_ENABLED_PREF = "ads.enabled"
        const val AD_FREE_BANNER_CLOSED_DATE = "adfree.close.date"
        /**
         * The waiting period passed to the rate limiter after a dismissal.
         */
        const val AD_FREE_PROMPT_DELAY_DAYS = 7
    }

    init {
        isTestLabDevice = com.ralvolia.core.analytics.Analytics.isTestLabDevice(application.applicationContext)
    }
}
