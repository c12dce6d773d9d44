package pushhandler

import android.content.Context
import com.onesignal.OneSignal
import com.ralvolia.core.push.os.OSPushSubscriptionObserver
import com.ralvolia.news.launcher.R

/**
 * Starts the OneSignal push SDK with the app's id and keeps its subscription ids
 * ([OSPushSubscriptionObserver]). Received notifications go to the service extension the manifest
 * names (OSPushServiceExtension), which hands them to the topic's push handlers.
 */
fun setupPush(context: Context) {
    OneSignal.initWithContext(context, context.getString(R.string.one_signal_app_id))
    OneSignal.User.pushSubscription.addObserver(OSPushSubscriptionObserver(context))
}
