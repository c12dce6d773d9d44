/*
 * Gives screens a base activity that gates content behind a premium subscription.
 * getPremiumStateFlow merges the billing service's purchase flow for the remote-config
 * subscription id with a process-wide override LiveData. It maps the pair to a PremiumState and
 * records the result as an analytics user property. onShowPremiumBottomSheetDialog logs the offer,
 * then opens the purchase dialog through premiumResult, which shows a toast for success or one
 * chosen by the returned response code. premiumResult is registered during construction, since the
 * Activity Result API needs registration before the activity starts.
 */
package com.ralvolia.core.iap.ui

import analytics.Analytics
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import app.adapters.BaseActivity2
import app.extensions.showToast
import com.android.billingclient.api.BillingClient
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.iap.BillingService
import com.ralvolia.core.iap.config.BillingRemoteConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import org.koin.android.ext.android.inject
import app.resources.AdStrings
import android.view.HapticFeedbackConstants
import android.view.View

abstract class PremiumActivity : BaseActivity2() {
    enum class PremiumState {
        GRANTED,
        DENIED,
        UNAVAILABLE,
    }

    @Suppress("deprecation")
    private val premiumResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            showToast(AdStrings.toast_premium_enabled)
            return@registerForActivityResult
        }

        // On a result other than OK, the dialog's response_code extra picks the toast. A missing
        // intent gives null and a missing extra gives Int.MIN_VALUE; both fall to else and show
        // nothing.
        when (
            result.data?.getIntExtra(
                "response_code",
                Int.MIN_VALUE
            )
        ) {
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                showToast(AdStrings.toast_service_unavailable)
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                showToast(AdStrings.toast_billing_unavailable)
            }
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                showToast(AdStrings.toast_item_unavailable)
            }
            BillingClient.BillingResponseCode.ERROR,
            BillingClient.BillingResponseCode.DEVELOPER_ERROR,
            BillingClient.BillingResponseCode.NETWORK_ERROR -> {
                showToast(AdStrings.toast_an_error_occurred)
            }
            else -> Unit
        }
    }

    val billingService by inject<BillingService>()

    /**
     * combine emits again whenever either source emits, so enablePremiumOverride switches a
     * collecting screen to GRANTED without a purchase.
     */
    fun getPremiumStateFlow(): Flow<PremiumState> {
        return billingService.hasPurchase(premiumSubscriptionId).combine(
            isPremiumOverride.asFlow()
        ) { hasPurchase, isPremiumOverride ->
            when {
                // This branch is checked first, so an owned or overridden subscription stays
                // GRANTED even when remote config reports it unavailable.
                hasPurchase || isPremiumOverride -> {
                    AnalyticsManager2.setUserProperty(Analytics.getManager(this), "is_premium", "true")
                    return@combine PremiumState.GRANTED
                }
                // Example: hasPurchase=false, override=false and available=true give DENIED.
                premiumSubscriptionAvailable -> {
                    AnalyticsManager2.setUserProperty(Analytics.getManager(this), "is_premium", "false")
                    return@combine PremiumState.DENIED
                }
                else -> {
                    // The subscription is neither owned nor offered, so the property is set to
                    // null rather than "false".
                    AnalyticsManager2.setUserProperty(Analytics.getManager(this), "is_premium", null)
                    return@combine PremiumState.UNAVAILABLE
                }
            }
        }
    }

    /**
     * This value is read from remote config on each access, so every combine emission sees the
     * current value.
     */
    val premiumSubscriptionAvailable: Boolean
        get() {
            return BillingRemoteConfig.isPremiumSubscriptionAvailable(this)
        }

    val premiumSubscriptionId: String?
        get() {
            return BillingRemoteConfig.getPremiumSubscriptionId(this)
        }

    /**
     * v is used only for haptic feedback and may be null, and tag names the placement in the
     * premium_offer_shown event.
     */
    fun onShowPremiumBottomSheetDialog(
        v: View?,
        tag: String,
        @DrawableRes drawableRes: Int? = null,
        headline: String? = null,
        features: Array<String>? = null
    ) {
        v?.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP)
        AnalyticsManager2.logEvent("premium_offer_shown") {
            put("id", premiumSubscriptionId)
            put("key", tag)
        }
        PremiumBottomSheetDialog.startForResult(
            premiumResult,
            this,
            premiumSubscriptionId,
            drawableRes,
            headline,
            features,
        )
    }

    companion object {
        /**
         * This LiveData is shared by all PremiumActivity instances in the process. Only
         * enablePremiumOverride writes to it, and only with true.
         */
        private val isPremiumOverride = MutableLiveData(false)

        /**
         * setValue is used, so this must be called on the main thread.
         */
        fun enablePremiumOverride() {
            isPremiumOverride.value = true
        }
    }
}
