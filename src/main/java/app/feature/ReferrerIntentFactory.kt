/*
 * Builds a view intent for a fixed install URL whose referrer value carries the calling package,
 * its version name and any extra parameters. The separators are already percent-encoded, so the
 * whole referrer stays one query value.
 */
package app.feature

import android.content.Intent
import android.net.Uri
import app.extensions.getVersionName
import com.ralvolia.feature.games.GamesLauncherActivity
import java.net.URLEncoder

/**
 * Referrer intent factory
 */
object ReferrerIntentFactory {

    /**
     * Create referral intent with variable size of source parameters
     */
    fun createReferrerIntent(activity: GamesLauncherActivity, params: Map<String, String>): Intent {
        val originPackage = activity.packageName
        val versionName = activity.getVersionName().orEmpty()
        // Values are URL-encoded but keys are not; for example, {a: "b c"} becomes a%3Db+c, and
        // pairs are joined with %26.
        val utmContent = params.map { (key, value) ->
            val escapedValue = URLEncoder.encode(value, "UTF-8")
            "${key}%3D${escapedValue}"
        }.joinToString("%26")
        val referrerParams = buildString {
            append("utm_source%3D")
            append(originPackage)
            append("%26utm_medium%3D")
            append(versionName)
            // With no params, no trailing %26 is appended.
            if (utmContent.isNotEmpty()) {
                append("%26")
                append(utmContent)
            }
        }
        val installUrl = "https://play.google.com/d?id=com.ralvolia.kmp.minigames&referrer=$referrerParams"

        val installUri = Uri.parse(installUrl)
        return Intent(Intent.ACTION_VIEW)
            .setPackage("com.android.vending")
            .setData(installUri)
            .putExtra("overlay", true)
            .putExtra("callerId", activity.packageName)
    }
}
