/*
 * Routes a tap on a developer-settings preference to one debug action, picked by the integer type
 * fixed when the listener is built. Type 1 shows a picker dialog, types 2 and 3 launch intents
 * directly, and type 0 and every other value go through helper calls. Each branch reaches the host
 * through fragment.requireActivity(), so the listener must only fire while the fragment is
 * attached. The click is always reported as handled.
 */
package com.ralvolia.launcher3.settings

import android.content.DialogInterface
import ads.bridge.DialogClickListener2
import android.content.Intent
import androidx.preference.Preference
import com.ralvolia.core.crash.reports.ui.CrashReporterActivity
import com.ralvolia.core.ui.recyclerview.loop.helpers.addNewTaskClearTopFlags
import com.ralvolia.feature.debug.KoinGraphActivity
import com.ralvolia.feature.review.debug.DebugAppReviewActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import util.startActivitySafely
import timber.log.Timber

class DeveloperClickListener(val fragment: DeveloperFragment, val type: Int) : Preference.OnPreferenceClickListener {

    override fun onPreferenceClick(preference: Preference): Boolean {
        when (type) {
            0 -> {
                fragment.requireActivity().apply {
                    com.amplitude.android.utilities.f_2.b0(KoinGraphActivity::class, this)
                }
            }

            1 -> {
                // The dialog reports the tapped row by its index in this array, so reordering or
                // inserting entries changes the index the listener built with type 1 receives.
                val items = arrayOf(
                    "Search 2",
                    "Search 2 ALT",
                    "Search 2 ALT_B",
                    "Search 3",
                )

                MaterialAlertDialogBuilder(fragment.requireActivity())
                    .setTitle(preference.title)
                    .setItems(
                        items,
                        DialogClickListener2(fragment, 1)
                    )
                    .setNegativeButton(android.R.string.cancel, DialogInterface.OnClickListener { dialog, _ ->
                        dialog.dismiss()
                    })
                    .show()
            }

            2 -> {
                val context = fragment.requireActivity()
                // runCatching swallows any failure to start the crash reporter, such as a missing
                // activity, and its result is dropped, so a failed launch does nothing visible.
                runCatching {
                    val intent = Intent(context, CrashReporterActivity::class.java)
                    intent.addNewTaskClearTopFlags()
                    context.startActivity(intent)
                }
            }

            3 -> {
                val activity = fragment.requireActivity()
                val packageManager = activity.packageManager
                // The !! throws if the package has no launch activity, so this branch assumes the
                // app declares one.
                val intent = packageManager.getLaunchIntentForPackage(activity.packageName)!!
                intent.addNewTaskClearTopFlags()

                // startActivitySafely returns a Result: a failure is only logged and the app keeps
                // running, while a non-null success value finishes the activity and ends the
                // process with status 0, after the relaunch intent was already sent.
                startActivitySafely(activity, intent).apply {
                    exceptionOrNull()?.let {
                        Timber.e(it, "restartApplication: ${it.message}")
                    }

                    getOrNull()?.let {
                        activity.finish()
                        Runtime.getRuntime().exit(0)
                    }
                }
            }

            else -> {
                // Every type other than 0 to 3 lands here, including negative values.
                val context = fragment.requireActivity()
                context.startActivity(
                    com.amplitude.android.utilities.f_2.s(
                        DebugAppReviewActivity::class,
                        fragment.requireContext(),
                        null,
                        6
                    )
                )
            }
        }
        // Returning true marks the click as consumed for all types, even when the action above
        // failed.
        return true
    }
}
