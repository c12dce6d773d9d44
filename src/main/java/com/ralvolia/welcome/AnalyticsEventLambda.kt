/*
 * Serves as a callback filling an analytics parameter map for a welcome activity: kind 0 leaves
 * its entries unchanged, any other kind sets screen_name from f_2.E(activity).
 */
package com.ralvolia.welcome

import com.amplitude.android.utilities.f_2
import com.ralvolia.news.launcher.welcome.NewsWelcomeActivity

class AnalyticsEventLambda(
    val activity: NewsWelcomeActivity,
    val kind: Int,
) : Function1<MutableMap<String, Any?>, Unit> {
    override fun invoke(
        params: MutableMap<String, Any?>,
    ) {
        when (kind) {
            0 -> {
                val base = mapOf<String, Any>()
                params.putAll(base)
            }
            else -> {
                params["screen_name"] = f_2.E(activity)
            }
        }
    }
}
