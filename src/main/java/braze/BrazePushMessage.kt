package braze

import android.os.Bundle

/**
 * The fields of a Braze push message that the app reads before Braze shows it: the topic and
 * extras from the "extra" JSON, the rest from the data map.
 */
data class BrazePushMessage(
    val topic: String,
    val title: String,
    val body: String,
    val uri: String,
    val imageUrl: String?,
    val notificationChannel: String,
    val priority: Int,
    val visibility: Int,
    val p: Int,
    val campaignId: String?,
    val customPayload: String?,
    val extras: Bundle,
)
