package com.bumptech.glide

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.WorkManager
import app.analytics.Analytics
import com.ralvolia.feature.search2.ui.main.SearchActivity
import androidx.work.ListenableWorker
import androidx.work.PeriodicWorkRequest
import java.util.concurrent.TimeUnit

/**
 * App helpers the shrinker moved under this name: the ads check, confirmation dialogs, the
 * search host of a fragment and the scheduling of the set-as-default prompt.
 */
object c_2 {

    private const val SAD_PROMPT_WORK = "sad_prompt"

    // SadPromptWorker and SadPromptActivity.sadPromptRequestCode, named here without linking the
    // launcher's notification package into this helper.
    private const val SAD_PROMPT_WORKER = "com.ralvolia.launcher3.sad.notification.SadPromptWorker"
    private const val SAD_PROMPT_NOTIFICATION_ID = 0x0000026B

    /** Ads are shown unless the user is premium. */
    @JvmStatic
    fun F(context: Context): Boolean =
        Analytics.getInstance(context).getUserProperty("is_premium") != "true"

    /** A dialog titled [title]; [configure] adds its message and buttons before it is built. */
    @JvmStatic
    fun f(context: Context, title: String, configure: (AlertDialog.Builder) -> Unit): AlertDialog {
        val builder = AlertDialog.Builder(context).setTitle(title)
        configure(builder)
        return builder.create()
    }

    /** Adds a Cancel button that runs [onCancel] and closes the dialog. */
    @JvmStatic
    fun Q(builder: AlertDialog.Builder, onCancel: () -> Any?) {
        builder.setNegativeButton(android.R.string.cancel) { dialog: DialogInterface, _: Int ->
            onCancel()
            dialog.dismiss()
        }
    }

    /** Adds an OK button that runs [onConfirm] and closes the dialog. */
    @JvmStatic
    fun R(builder: AlertDialog.Builder, onConfirm: () -> Any?) {
        builder.setPositiveButton(android.R.string.ok) { dialog: DialogInterface, _: Int ->
            onConfirm()
            dialog.dismiss()
        }
    }

    /** The search screen hosting [fragment]; throws if it is hosted elsewhere. */
    @JvmStatic
    fun S(fragment: Fragment): SearchActivity = fragment.requireActivity() as SearchActivity

    /** Schedules the daily set-as-default prompt; an already scheduled prompt is kept. */
    @JvmStatic
    fun U(context: Context) {
        @Suppress("UNCHECKED_CAST")
        val worker = Class.forName(SAD_PROMPT_WORKER) as Class<out ListenableWorker>
        val request = PeriodicWorkRequest.Builder(worker, 1, TimeUnit.DAYS).build()
        WorkManager.getInstance(context)
            .enqueueUniquePeriodicWork(SAD_PROMPT_WORK, ExistingPeriodicWorkPolicy.KEEP, request)
    }

    /** Stops the set-as-default prompt and removes its notification. */
    @JvmStatic
    fun g(context: Context) {
        WorkManager.getInstance(context).cancelUniqueWork(SAD_PROMPT_WORK)
        NotificationManagerCompat.from(context).cancel(SAD_PROMPT_NOTIFICATION_ID)
    }
}
