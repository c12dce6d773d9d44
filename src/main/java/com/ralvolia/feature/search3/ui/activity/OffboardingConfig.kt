package com.ralvolia.feature.search3.ui.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.ralvolia.core.ui.recyclerview.loop.helpers.putStartFrom
import com.ralvolia.feature.offboarding.OffboardingActivity

/**
 * Starts the offboarding questionnaire.
 */
object OffboardingConfig {

    /**
     * Launches the questionnaire through [launcher], marked as started from [activity]'s screen.
     * The questionnaire has no once-only rule, so it is launched whether or not [forceOffboarding]
     * is set.
     */
    fun startOffboardingForResult(
        activity: Activity,
        launcher: ActivityResultLauncher<Intent>,
        forceOffboarding: Boolean,
    ) {
        val intent = Intent(activity, OffboardingActivity::class.java)
        intent.putStartFrom(com.amplitude.android.utilities.f_2.E(activity))
        launcher.launch(intent)
    }
}
