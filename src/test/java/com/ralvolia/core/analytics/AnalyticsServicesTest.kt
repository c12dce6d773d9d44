/*
 * Tests analytics from the app's start: the services the AnalyticsManager hub holds, the user id
 * it creates and the start of Singular on a later screen. It also checks how one logged event
 * reaches Singular, RudderStack and Clarity, and which broadcast action the shortcut receiver
 * counts. Other tests run the Play install referrer service and Singular's attribution handler on
 * their own. The clarity_enabled flag is stored before startApp because Clarity only joins when
 * the flag is already stored.
 */
package com.ralvolia.core.analytics

import android.app.Activity
import android.content.ComponentName
import android.content.IntentFilter
import android.content.pm.PackageInfo
import androidx.core.os.bundleOf
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import com.ralvolia.core.attribution.referrer.play.PlayAttributionService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import android.content.Intent
import android.os.Looper
import com.ralvolia.core.analytics.receiver.ShortcutPinnedReceiver
import org.junit.Assert.assertFalse
import org.robolectric.Shadows.shadowOf
import androidx.test.core.app.ApplicationProvider
import com.microsoft.clarity.Clarity
import com.ralvolia.core.config.RemoteConfig
import com.ralvolia.core.idleUntil
import com.ralvolia.core.startApp
import com.rudderstack.android.sdk.core.RudderClient
import com.singular.sdk.Singular
import com.singular.sdk.internal.SingularInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import singular.analytics.SingularInitializer
import singular.analytics.SingularLinkResolver

/** Analytics and attribution from the app's start: the hub, its services, the user id and Singular's start. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsServicesTest {
    @Test
    fun anEventAScreenLogsReachesEachAnalyticsService() {
        // Clarity follows the clarity_enabled value ClarityRemoteConfig stored from the last sync.
        RemoteConfig.prefs(ApplicationProvider.getApplicationContext()).edit().putBoolean("clarity_enabled", true).commit()
        val app = startApp()
        // The services must be present in exactly this order.
        assertEquals(
            listOf("firebase", "amplitude", "braze", "rudderstack", "singular", "clarity"),
            AnalyticsManager.getServices().map { it.name },
        )
        // The hub gives a new user an id; attribution starts with it and Singular starts on the next screen.
        idleUntil { AnalyticsManager.getHub().getString("user_id", null) != null }
        val userId = AnalyticsManager.getHub().getString("user_id", null)
        assertNotNull(userId)
        // Each pass creates a new activity, because Singular starts on a screen, until its
        // instance exists.
        idleUntil { Robolectric.buildActivity(Activity::class.java).create(); SingularInstance.getInstance() != null }
        assertEquals(userId, SingularInstance.getInstance()!!.config.customUserId)

        // As the onboarding screen logs its end.
        AnalyticsManager2.logEvent("welcome_completed", mapOf("page" to "wizard"))
        // The onboarding event welcome_completed reaches Singular as sngCompleteRegistration,
        // while RudderStack keeps the event name and its properties.
        assertTrue(Singular.events.contains("sngCompleteRegistration"))
        val tracked = RudderClient.getInstance()!!.tracked.last { it.event == "welcome_completed" }
        assertEquals("wizard", tracked.properties["page"])
        assertTrue(Clarity.recorded.contains("event:welcome_completed"))
    }

    @Test
    fun theShortcutPinnedReceiverCountsOnlyItsOwnAction() {
        RemoteConfig.prefs(ApplicationProvider.getApplicationContext()).edit().putBoolean("clarity_enabled", true).commit()
        val app = startApp()
        val receiver = Intent(app, ShortcutPinnedReceiver::class.java)
        // The receiver gets a broadcast with a foreign action and must count nothing.
        app.sendBroadcast(Intent(receiver).setAction("other.action.SHORTCUT_PINNED"))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(Clarity.recorded.contains("event:shortcut_pin_complete"))
        // As the launcher's pin callback sends it.
        app.sendBroadcast(Intent(receiver).setAction("${app.packageName}.action.SHORTCUT_PINNED").putExtra("shortcut_name", "local"))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(Clarity.recorded.contains("event:shortcut_pin_complete"))
    }

    @Test
    fun playInstallReferrerIsReadAgainAfterTheUserIdChanges() {
        // The app is not started here; only PlayAttributionService is exercised.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // A Play Store new enough for the referrer service, which answers utm_source=test.
        val play = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        // The Play package, its referrer service and the bind intent filter must all exist for the
        // service to be found and bound.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = play.packageName; versionCode = 90000000 })
        shadowOf(app.packageManager).addServiceIfNotPresent(play)
        shadowOf(app.packageManager).addIntentFilterForService(play, IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"))
        shadowOf(app).setComponentNameAndServiceForBindService(play, object : IGetInstallReferrerService.Stub() {
            override fun c(request: android.os.Bundle) = bundleOf("install_referrer" to "utm_source=test")
        })
        // As on a device, unbinding reports no disconnect to the client.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
        val service = PlayAttributionService(app)
        // As AttributionManager collects for the first user id, then for a new one.
        for (userId in listOf("first", "second")) {
            // async on Dispatchers.Unconfined runs in this thread until its first suspension, and
            // idling the main looper lets the binding answer.
            val signals = CoroutineScope(Dispatchers.Unconfined).async { service.collectSignals(userId).first() }
            shadowOf(Looper.getMainLooper()).idle()
            // getCompleted throws if the flow has not yet emitted, so the test also checks that
            // the referrer arrived for each user id, after the earlier unbind.
            assertEquals("test", signals.getCompleted()["utm_source"])
        }
    }

    @Test
    fun singularsDeviceAttributionFillsItsProperties() {
        val activity = Robolectric.buildActivity(Activity::class.java).create().get()
        val singular = SingularInitializer("user", "key", "secret", SingularLinkResolver(activity.application))
        // Calls the attribution handler from buildConfig directly; the map it receives becomes the
        // value of properties.
        singular.buildConfig(activity).deviceAttributionHandler!!.onDeviceAttributionInfoReceived(mapOf("network" to "Organic"))
        assertEquals(mapOf("network" to "Organic"), singular.properties.value)
    }
}
