/*
 * Handles Braze push events for a BrazeInitWorker, whatever kind is set. When the notification
 * carries a deeplink, the first 36 characters are stored as the "last_push_uri" user property.
 * Every event is then logged as "braze_" plus the lowercased event type name, with the deeplink
 * attached when present.
 */
package push

import analytics.Analytics
import com.braze.events.BrazePushEvent
import com.braze.events.IEventSubscriber
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.service.braze.push.BrazeInitWorker

/**
 * Forwards each event to the handler selected by [kind].
 */
internal class PushEventSubscriber(
  val target: Any,
  val kind: Int,
) : IEventSubscriber<BrazePushEvent> {

  override fun trigger(event: BrazePushEvent) {
    when (kind) {
      else -> {
        val worker = target as BrazeInitWorker
        val pushEvent = event as BrazePushEvent
        val (eventType, notificationPayload) = pushEvent.eventType to pushEvent.notificationPayload
        val deeplink = notificationPayload.deeplink

        deeplink?.let {
          Analytics.fromContext(worker.applicationContext)
              .let { analyticsWrapper ->
                AnalyticsManager2.setUserProperty(
                    analyticsWrapper,
                    "last_push_uri",
                    // User property values hold at most 36 characters.
                    it.take(36),
                )
              }
        }

        val analytics: AnalyticsManager2 = AnalyticsManager.getHub()
        // This event parameter keeps the full deeplink, unlike the shortened user property.
        analytics.logEvent("braze_${eventType.name.lowercase()}") {
          deeplink?.let { put("last_push_uri", it) }
        }
      }
    }
  }
}
