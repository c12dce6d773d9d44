/*
 * Handles taps and dismissals of the prompt notification posted by SadPromptWorker, logging each
 * as an analytics event. A tap cancels the notification and either calls
 * sadState.requestRole(true) and waits, or finishes at once; a dismissal only logs and finishes.
 * On the second onResume and any later one, it calls c_2.g or c_2.U depending on whether the app
 * is the default launcher, then finishes.
 */
package com.ralvolia.launcher3.sad.notification

import app.launcher.DefaultLauncherRequester

import app.util.AppUtils

import android.os.Bundle

import androidx.core.app.NotificationManagerCompat

import com.bumptech.glide.c_2

import app.adapters.BaseActivity2

import app.util2.ComposeUtils

import analytics.Analytics

class SadPromptActivity : BaseActivity2() {

    companion object {
        /**
         * SadPromptWorker uses this as the notification id and adds 1, 2 and 3 to it for its three
         * PendingIntent request codes.
         */
        internal const val sadPromptRequestCode = 0x0000026B
    }

    private val sadState : DefaultLauncherRequester =
        AppUtils.getScope(this).get(DefaultLauncherRequester::class, null) { ComposeUtils.parametersOf(this) }

    /**
     * This stays false until the first onResume after onCreate, so that first resume does not
     * finish the activity.
     */
    private var hasResumed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intentAction = intent?.action
        when (intentAction) {
            "notification_clicked" -> {
                Analytics.getInstance(this).logEvent("notification_clicked", mapOf("key" to "sad_prompt"))
                NotificationManagerCompat.from(this).cancel(sadPromptRequestCode)
                if (sadState.isRoleHeld() && !sadState.isRoleAvailable()) {
                    sadState.requestRole(true) // onResume finishes the activity once the user comes back
                } else {
                    finish()
                }
            }
            "notification_dismissed" -> {
                Analytics.getInstance(this).logEvent("notification_dismissed", mapOf("key" to "sad_prompt"))
                finish()
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // every resume after the first one means the user returned to this activity
        if (hasResumed) {
            if (AppUtils.isDefaultLauncher(this)) {
                c_2.g(this)
            } else {
                c_2.U(this)
            }
            finish()
        }
        hasResumed = true
    }
}
