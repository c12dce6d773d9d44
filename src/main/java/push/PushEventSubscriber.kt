package push

import analytics.Analytics
import bo.app.c80
import bo.app.fr
import bo.app.mf
import bo.app.pc
import bo.app.t90
import bo.app.w50
import bo.app.wq
import bo.app.x50
import com.braze.events.BrazePushEvent
import com.braze.events.IEventSubscriber
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.service.braze.push.BrazeInitWorker
import kotlin.text.StringsKt

/**
 * Forwards each event to the handler selected by [kind].
 */
internal class PushEventSubscriber(
  val target: Any,
  val kind: Int,
) : IEventSubscriber<Any> {

  override fun trigger(event: Any) {
    // The casts assume target and event match kind; a mismatch throws ClassCastException.
    when (kind) {
      0 -> fr.a(target as fr, event as wq)
      1 -> mf.a(target as mf, event as c80)
      2 -> pc.a(target as pc, event as t90)
      3 -> w50.a(target as w50, event as x50)
      else -> {
        val worker = target as BrazeInitWorker
        val pushEvent = event as BrazePushEvent
        val (eventType, notificationPayload) = pushEvent.eventType to pushEvent.notificationPayload
        val deeplink = notificationPayload.deeplink

        // The user property is set only when the push has a deeplink; the event below is logged
        // either way.
        deeplink?.let {
          Analytics.fromContext(worker.applicationContext)
              .let { analyticsWrapper ->
                AnalyticsManager.setUserProperty(
                    analyticsWrapper,
                    "last_push_uri",
                    StringsKt.v0(it),
                )
              }
        }

        val analytics: AnalyticsManager2 = AnalyticsManager.logger
        // The type name is lowercased, e.g. FOO_BAR logs "braze_foo_bar".
        analytics.logEvent("braze_${eventType.name.lowercase()}") {
          deeplink?.let { put("last_push_uri", it) }
        }
      }
    }
  }
}
