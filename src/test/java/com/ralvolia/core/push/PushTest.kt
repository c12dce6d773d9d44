package com.ralvolia.core.push

import app.extensions.defaultPrefs
import app.flow.PreferenceStore
import androidx.test.core.app.ApplicationProvider
import androidx.work.ListenableWorker
import com.microsoft.clarity.Clarity
import com.onesignal.OneSignal
import com.onesignal.notifications.internal.Notification
import com.ralvolia.core.config.RemoteConfig
import com.ralvolia.core.idleUntil
import com.ralvolia.core.runWork
import com.ralvolia.core.startApp
import com.rudderstack.android.sdk.core.RudderClient
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Push plumbing from the app's start: the OneSignal SDK with its service extension and topic handlers, Braze's deferred start. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @Before
    fun recordEvents() {
        // Clarity (on when the last remote config said so) records every event name it is given.
        RemoteConfig.prefs(ApplicationProvider.getApplicationContext()).edit().putBoolean("clarity_enabled", true).commit()
    }

    private fun push(id: String, topic: String, url: String) =
        Notification(id, "title $id", "body", url, JSONObject().put("topic", topic), 1_000L)

    @Test
    fun aFeaturePushReachesItsHandlerAndIsShown() {
        val app = startApp()
        // OSPushInitializer's setupPush keeps the subscription id the SDK answers with.
        val prefs = PreferenceStore.preferences(app)
        idleUntil { prefs.getString("push_subscription_id", null) == OneSignal.User.pushSubscription.id }
        assertEquals(OneSignal.User.pushSubscription.id, prefs.getString("push_subscription_id", null))

        assertTrue(OneSignal.Notifications.receive(app, push("n1", "feature", "ospush://wallpapers/item/42")))
        val received = RudderClient.getInstance()!!.tracked.last { it.event == "feature_push_received" }
        assertEquals("wallpapers", received.properties["item_category"])
        assertEquals("42", received.properties["item_id"])
    }

    @Test
    fun aPushWhoseLinkLacksTheItemIsReportedAsFailed() {
        val app = startApp()
        // web_article links carry /<app>/<category>/<id>; this one has no id.
        assertTrue(OneSignal.Notifications.receive(app, push("n2", "web_article", "ospush://web_article/app/sports")))
        assertTrue(Clarity.recorded.contains("event:web_push_failure"))
        assertTrue(RudderClient.getInstance()!!.tracked.none { it.event == "web_push_received" })
    }

    @Test
    fun brazeStartsOnlyOnceTheWelcomeIsDoneAndNotificationsAreAllowed() {
        val app = startApp()
        // BrazePushService (a CorePushService PushInitializer started) queued Braze's deferred start.
        assertEquals(ListenableWorker.Result.retry(), runWork(app, "BrazeInitWorker"))
        app.defaultPrefs.edit().putBoolean("start.completed", true).commit()
        assertEquals(ListenableWorker.Result.success(), runWork(app, "BrazeInitWorker"))
    }
}
