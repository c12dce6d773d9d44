package com.ralvolia.core.push.initializer

import android.content.Context
import com.google.firebase.messaging.FirebaseMessaging
import kotlinx.coroutines.tasks.await
import timber.log.Timber

/**
 * Started by PushInitializer on the process scope: makes sure FCM has a registration token (FCM
 * reports a new one to MessagingService.onNewToken). A failure is only logged.
 */
internal suspend fun Context.pushCoroutine() {
    runCatching { FirebaseMessaging.getInstance().token.await() }
        .onSuccess { Timber.d("pushCoroutine: FCM token available for $packageName") }
        .onFailure { Timber.w(it, "pushCoroutine: FCM token unavailable") }
}
