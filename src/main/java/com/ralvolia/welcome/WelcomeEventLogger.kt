/*
 * Fills an analytics event's property map by caseIndex: case 0 records time and pager position,
 * cases 1 and 2 a location permission, and all other cases a notification permission, each of the
 * last three alongside a screen_name.
 */
package com.ralvolia.welcome

import com.amplitude.android.utilities.f_2

class WelcomeEventLogger(
    val activity: BaseWelcomeActivity,
    val caseIndex: Int
) : Function1<MutableMap<String, Any?>, Unit> {

    override fun invoke(eventData: MutableMap<String, Any?>) {
        when (caseIndex) {
            0 -> {
                eventData["date"] = System.currentTimeMillis()
                // currentPage must hold a Number, else the cast throws; its value is truncated to
                // an Int.
                eventData["position"] = (activity.viewModel.currentPage.value as Number).toInt()
            }
            1 -> {
                // substringAfterLast('.') keeps only the constant's last segment, here
                // "ACCESS_FINE_LOCATION".
                eventData["permission"] = "android.permission.ACCESS_FINE_LOCATION".substringAfterLast('.')
                eventData["screen_name"] = f_2.E(activity)
            }
            2 -> {
                eventData["permission"] = "android.permission.ACCESS_FINE_LOCATION".substringAfterLast('.')
                eventData["screen_name"] = f_2.E(activity)
            }
            3 -> {
                eventData["permission"] = "android.permission.POST_NOTIFICATIONS".substringAfterLast('.')
                eventData["screen_name"] = f_2.E(activity)
            }
            else -> {
                eventData["permission"] = "android.permission.POST_NOTIFICATIONS".substringAfterLast('.')
                eventData["screen_name"] = f_2.E(activity)
            }
        }
    }
}
