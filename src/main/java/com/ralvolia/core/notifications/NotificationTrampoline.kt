/*
 * Routes notification taps and dismissals through a short-lived activity that never shows UI. The
 * companion builds PendingIntents that target this activity with the action "content" or "delete"
 * and with "id" and "key" extras. onCreate reads these back. On "content" it logs a click, cancels
 * the notification when the id is nonzero, and forwards either one wrapped intent or a stack of
 * intents, but only when the intent (or the base of the stack) targets this app. On "delete" it
 * only logs the dismissal, and every path ends in finish().
 */
package com.ralvolia.core.notifications

import analytics.Analytics
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import com.ralvolia.core.ui.recyclerview.loop.helpers.addNewTaskClearTopFlags
import util.IntentUtils
import app.analytics.IntentExtrasMapper
import timber.log.Timber

class NotificationTrampoline : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null or unknown action matches neither branch, so it only reaches finish().
        val action = intent.action
        Timber.d("onCreate: $action")
        if (action == "content") {
            val intent = intent
            Analytics.with(this).track("notification_clicked", IntentExtrasMapper(1, intent))
            intent?.let {
                // A missing "id" reads as 0, the same as NONE, so taps built by
                // createAlternateIntent cancel nothing here. createEveningWeatherIntent passes the
                // weather notification's id so that its action button still cancels it.
                val notificationId = it.getIntExtra("id", 0)
                if (notificationId != 0) {
                    val notificationManager = NotificationManagerCompat.from(this)
                    notificationManager.cancel(notificationId)
                }
            }
            when {
                // Only the first matching branch runs, so a single EXTRA_INTENT wins when both
                // extras are present.
                intent?.hasExtra(Intent.EXTRA_INTENT) == true -> {
                    // If the extra can't be read as an Intent, the result is null and nothing is
                    // launched.
                    IntentUtils.getParcelableExtraCompat(intent, Intent.EXTRA_INTENT, Intent::class.java)?.let {
                        if (it.isSamePackageIntent()) {
                            // runCatching logs a failed launch instead of letting it escape
                            // onCreate before finish() runs.
                            runCatching {
                                it.addNewTaskClearTopFlags()
                                startActivity(it)
                            }.onFailure { err ->
                                Timber.e(err, "handleContent: failed to start activity")
                            }
                        } else {
                            Timber.w("handleContent: invalid component")
                        }
                    }
                }

                intent?.hasExtra(Intent.EXTRA_ALTERNATE_INTENTS) == true -> {
                    // An empty array becomes null through takeIf, so the branch launches nothing.
                    val intents = intent.getParcelableArrayExtra(Intent.EXTRA_ALTERNATE_INTENTS)
                        ?.takeIf { it.isNotEmpty() }
                        ?.map { (it as Intent) }
                    if (!intents.isNullOrEmpty()) {
                        // The base of the stack must be this app's; an intent on top of it (an
                        // article's custom tab) may open in another app.
                        if (intents.first().isSamePackageIntent()) {
                            runCatching {
                                // startActivities puts the first intent at the bottom of the back
                                // stack and shows the last one on top.
                                startActivities(intents.toTypedArray())
                            }.onFailure { err ->
                                Timber.e(err, "handleContent: failed to start activities")
                            }
                        } else {
                            Timber.w("handleContent: invalid base component")
                        }
                    }
                }

                else -> Timber.w("handleContent: no destination intent found")
            }
        } else if (action == "delete") {
            val intent = intent
            Analytics.with(this).track("notification_dismissed", IntentExtrasMapper(0, intent))
        }
        // finish() runs on every path, including null or unknown actions, so the trampoline never
        // stays on screen.
        finish()
    }

    // Only intents aimed at this app, by component or (when no component is set) by package, are forwarded.
    fun Intent.isSamePackageIntent(): Boolean {
        // packageName here is this activity's own package. An intent with neither a component nor
        // a package has a null package and is rejected.
        val target = this.component
        return if (target != null) {
            target.packageName == packageName
        } else {
            this.`package` == packageName
        }
    }

    /**
     * update and delete both use the notification id as the request code. Their actions differ, so
     * the content and delete PendingIntents of one notification don't replace each other. The
     * evening weather button uses a separate actionRequestCode, so its PendingIntent stays apart
     * from the ones keyed by the notification id.
     */
    companion object {
        /**
         * Matches the 0 default that onCreate reads for "id", so NONE means there is no
         * notification to cancel.
         */
        const val NONE = 0

        /**
         * FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
         * request code and action, so reposting a notification id refreshes its target.
         * FLAG_IMMUTABLE stops senders from filling in the intent.
         */
        private const val FLAGS = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT

        /** An intent to this activity; "key" is what the click/dismiss events log, "id" the notification it cancels. */
        private fun trampolineIntent(context: Context, action: String, id: Int, key: String?): Intent =
            Intent(context, NotificationTrampoline::class.java)
                .setAction(action)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("id", id)
                .putExtra("key", key)

        /** Content intent of notification [id]: a tap cancels it and opens [intent]. */
        fun update(context: Context, id: Int, key: String, intent: Intent): PendingIntent =
            PendingIntent.getActivity(
                context, id,
                trampolineIntent(context, "content", id, key).putExtra(Intent.EXTRA_INTENT, intent),
                FLAGS,
            )

        /** Delete intent of notification [id]: logs the dismissal. */
        fun delete(context: Context, id: Int, key: String): PendingIntent =
            PendingIntent.getActivity(context, id, trampolineIntent(context, "delete", id, key), FLAGS)

        /** Content intent that opens [intents] as one stack; the notification cancels itself. */
        fun createAlternateIntent(
            context: Context,
            requestCode: Int,
            actionLabel: String,
            intents: Array<Intent>,
            flags: Int,
        ): PendingIntent =
            PendingIntent.getActivity(
                context, requestCode,
                trampolineIntent(context, "content", NONE, actionLabel).putExtra(Intent.EXTRA_ALTERNATE_INTENTS, intents),
                flags,
            )

        /**
         * Action-button intent of the evening weather notification (id [weatherIntentRequestCode]):
         * cancels it and opens [intents] as one stack.
         */
        fun createEveningWeatherIntent(
            context: Context,
            weatherIntentRequestCode: Int,
            actionRequestCode: Int,
            intents: Array<Intent>,
        ): PendingIntent =
            PendingIntent.getActivity(
                context, actionRequestCode,
                trampolineIntent(context, "content", weatherIntentRequestCode, null)
                    .putExtra(Intent.EXTRA_ALTERNATE_INTENTS, intents),
                FLAGS,
            )
    }
}
