package notifications

import android.content.Context
import android.content.pm.ResolveInfo
import com.ralvolia.core.ads.activity.AppOpenAdManager

/**
 * Takes a parsed feature push on to the activity that its launch url resolved to: as the built
 * launcher3 FeaturePushHandler does, it loads the app-open ad that the resolved activity declares
 * ("app_open_ad_unit_id" meta-data), keyed to that screen, with the notification's parameters.
 */
class NotificationHandler private constructor(private val context: Context) {

    fun handle(resolveInfo: ResolveInfo, notificationParams: Map<String, String>) {
        AppOpenAdManager.instance?.loadAd(context, resolveInfo, notificationParams)
    }

    companion object {
        @Volatile
        private var instance: NotificationHandler? = null

        @JvmStatic
        fun getInstance(context: Context): NotificationHandler =
            instance ?: synchronized(this) {
                instance ?: NotificationHandler(context.applicationContext).also { instance = it }
            }
    }
}
