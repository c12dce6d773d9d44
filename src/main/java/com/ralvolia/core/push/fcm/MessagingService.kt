/*
 * Receives Firebase Cloud Messaging callbacks and, as a startup initializer, refreshes topic
 * subscriptions at app start. Handler classes come from application metadata through
 * loadMessagingMetadata and instantiateHandler. The injected push services get first chance at
 * every message and see every new token. A message no service claims is routed by its sender:
 * topic messages are logged to analytics and wrapped in a TopicMessage for handlers that list that
 * topic, while other messages reach the data and notification handlers listed under fixed metadata
 * keys.
 */
package com.ralvolia.core.push.fcm

import android.content.Context
import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.Initializer
import app.delegates.TopicMessage
import app.delegates.PushUtils.instantiateHandler
import app.delegates.PushUtils.loadMessagingMetadata
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.core.analytics.AnalyticsProvider
import com.ralvolia.core.common.TimberTreeInitializer
import com.ralvolia.core.push.PushService
import com.ralvolia.core.push.di.CorePushServices
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.koin.android.ext.android.inject
import org.koin.core.qualifier.named
import timber.log.Timber

/**
 * simple FirebaseMessagingService implementation that loads [TokenHandler], [TopicHandler],
 * [DataMessageHandler] and [NotificationMessageHandler] from the application metadata and
 * dispatches received messages and token updates to them and to the [CorePushServices]
 */
internal class MessagingService : FirebaseMessagingService(), Initializer<Unit> {

    /**
     * Resolved lazily from Koin under the CorePushServices qualifier; list order decides which
     * service gets the first chance at a message.
     */
    private val services: List<PushService> by inject(named<CorePushServices>())

    /**
     * Called by the startup library after the initializers in dependencies. A metadata key counts
     * as a topic handler class when its comma-separated value holds names starting with /topics/.
     * For example, key com.your.News with value /topics/news,/topics/sale gets updateSubscriptions
     * called twice, once per matching name.
     */
    override fun create(context: Context) {
        Timber.v("create: ")
        // create push service topic subscription handlers
        val bundle = loadMessagingMetadata(context)
        val keys = bundle.keySet()
        if (keys != null) {
            for (key in keys) {
                val candidates = bundle.getString(key) ?: continue
                for (name in candidates.split(",")) {
                    // we only care about topic handlers here
                    if (!name.startsWith("/topics/")) {
                        continue
                    }

                    (instantiateHandler(key) as TopicHandler?)
                        ?.updateSubscriptions(context)
                }
            }
        }
    }

    /**
     * Sets up the process lifecycle and the Timber tree before create logs or builds handlers.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(
            ProcessLifecycleInitializer::class.java,
            TimberTreeInitializer::class.java
        )

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Timber.v("onMessageReceived: from = ${message.from}")
        // find stops at the first service that returns true; a service that throws is logged and
        // counted as not handling, so later services still see the message.
        services.find {
            runCatching {
                it.onMessageReceived(this, message)
            }.onFailure {
                Timber.e(it, "onMessageReceived: push service error, " + it.message)
            }.getOrNull() == true
        }?.let {
            Timber.d("onMessageReceived: push handled by service, $it")
            // Returning here skips all topic, data and notification routing once a service claims
            // the message.
            return
        }

        // forward topic handler payloads
        if (message.from?.startsWith("/topics/") == true) {
            // Most parameters fall back to a second data key, so either payload naming gets
            // recorded.
            AnalyticsProvider.logEventWith("fcm_push_received") {
                putString(FirebaseAnalytics.Param.SOURCE, message.from)
                putString(
                    FirebaseAnalytics.Param.CONTENT_TYPE,
                    message.data["category"] ?: message.data["type"]
                )
                putString(FirebaseAnalytics.Param.CREATIVE_NAME, message.messageId)
                putString(
                    FirebaseAnalytics.Param.DESTINATION,
                    message.data["cta_url"] ?: message.data["url"]
                )
                putString(
                    FirebaseAnalytics.Param.ITEM_CATEGORY,
                    message.data["item_category"]
                )
                putString(
                    FirebaseAnalytics.Param.ITEM_ID,
                    message.data["item_id"] ?: message.data["id"]
                )
                putString(
                    FirebaseAnalytics.Param.LEVEL,
                    message.data["level"] ?: message.data["lvl"]
                )
            }

            // The assertion holds because this branch is only entered when from starts with
            // /topics/.
            val topic = message.from!! // topic starts with /topics/
            // create a topic message transfer object
            val msg = TopicMessage(
                topic = topic,
                title = message.data["title"],
                text = message.data["text"],
                data = message.data
            )
            val bundle = loadMessagingMetadata(this)
            val keys = bundle.keySet()
            // Here each key is a handler class and its value lists the topics it serves; the match
            // is exact on the full sender, so a handler listing a topic twice receives the message
            // twice.
            for (key in keys) {
                val candidates = bundle.getString(key) ?: continue
                for (name in candidates.split(",")) {
                    if (name == message.from) {
                        (instantiateHandler(key) as TopicHandler?)
                            ?.onMessageReceived(this, msg)
                    }
                }
            }
        } else {

            // Check if message contains a data payload.
            if (message.data.isNotEmpty()) {
                Timber.d("Message data payload: " + message.data)
                val bundle = loadMessagingMetadata(this)
                // Unlike topic routing, this value is the list of handler class names under one
                // fixed key; every listed handler gets the data and its Boolean result is ignored.
                val candidate =
                    bundle.getString(DataMessageHandler.METADATA_NAME)
                if (candidate != null) {
                    for (name in candidate.split(",")) {
                        (instantiateHandler(name) as DataMessageHandler?)?.onDataMessageReceived(
                            this,
                            message.data
                        )
                    }
                }
            }

            // Check if message contains a notification payload.
            message.notification?.let {
                // This runs independently of the data branch, so a message with both payloads
                // reaches data handlers and notification handlers.
                Timber.d("Message Notification Body: ${it.body}")
                val bundle = loadMessagingMetadata(this)
                val candidate =
                    bundle.getString(NotificationMessageHandler.METADATA_NAME)
                if (candidate != null) {
                    for (name in candidate.split(",")) {
                        (instantiateHandler(name) as NotificationMessageHandler?)?.onNotificationReceived(
                            this,
                            it,
                            message.data
                        )
                    }
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.v("onNewToken: token = $token")
        AnalyticsManager.logSimpleEvent("fcm_token_updated")
        // Each service failure is caught on its own, so one throwing service does not block the
        // rest or the metadata handlers.
        services.forEach {
            runCatching {
                it.onNewToken(this, token)
            }.onFailure {
                Timber.e(it, "onNewToken: push service error, " + it.message)
            }
        }

        val bundle = loadMessagingMetadata(this)
        val keys = bundle.keySet()
        if (keys != null) {
            for (key in keys) {
                val candidates = bundle.getString(key) ?: continue
                for (name in candidates.split(",")) {
                    // Here a key is the handler class, chosen when its comma-separated value
                    // contains TokenHandler.METADATA_NAME, e.g. key com.your.Tokens with value
                    // com.ralvolia.core.push.TOKEN_HANDLER.
                    if (name == TokenHandler.METADATA_NAME) {
                        (instantiateHandler(key) as TokenHandler?)?.onNewToken(this, token)
                    }
                }
            }
        }
    }

}
