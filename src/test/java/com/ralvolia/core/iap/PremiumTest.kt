/*
 * Checks that, with Play Billing and no store on the device, the configured premium subscription
 * is reported as not owned both before and after the premium bottom sheet runs. The test reads the
 * subscription id from remote config and queries the Koin-provided BillingService for it. It then
 * builds the sheet activity for that same id and waits for the sheet to close on its own. Finally
 * it checks the sheet's result code and the billing response code the sheet returns in its result
 * intent.
 */
package com.ralvolia.core.iap

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.ralvolia.core.iap.config.BillingRemoteConfig
import com.ralvolia.core.iap.ui.PremiumBottomSheetDialog
import com.ralvolia.core.idleUntil
import com.ralvolia.core.startApp
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Premium with Play Billing and no store on this device: nothing is owned and the sheet has nothing to sell. */
@RunWith(RobolectricTestRunner::class)
class PremiumTest {
    @Test
    fun thePremiumSheetFindsNoStoreAndThePurchaseStaysNotOwned() {
        val app = startApp()
        val subscriptionId = BillingRemoteConfig.getPremiumSubscriptionId(app)
        val billing = GlobalContext.get().get<BillingService>()
        // first() takes only the flow's current value, and runBlocking lets a plain JUnit
        // assertion wait for it.
        assertFalse(runBlocking { billing.hasPurchase(subscriptionId).first() })

        // As PremiumActivity opens it: the sheet for the configured subscription.
        val sheet = Robolectric.buildActivity(
            PremiumBottomSheetDialog::class.java,
            PremiumBottomSheetDialog.createIntent(app, subscriptionId),
        ).setup().get()
        // The sheet finishes some time after setup rather than during it, so the test idles the
        // app until it does before reading its result.
        idleUntil { sheet.isFinishing }
        assertTrue(sheet.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(sheet).resultCode)
        // The default 0 is the billing OK code, so a missing extra would fail this check instead
        // of passing silently.
        assertEquals(
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
            shadowOf(sheet).resultIntent.getIntExtra(PremiumBottomSheetDialog.EXTRA_RESPONSE_CODE, 0),
        )
        // Asked again after the sheet closed: a failed store connection must leave the purchase
        // state as it was.
        assertFalse(runBlocking { billing.hasPurchase(subscriptionId).first() })
    }
}
