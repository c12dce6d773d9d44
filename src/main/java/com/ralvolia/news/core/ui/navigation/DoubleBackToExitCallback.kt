package com.ralvolia.news.core.ui.navigation

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import resources.R
import app.extensions.showToast

class DoubleBackToExitCallback(val activity: NewsMainActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val controller = activity.navController
        // Exit needs a second press only when there is no previous back stack entry. In every
        // other case back is passed on.
        if (controller != null && controller.previousBackStackEntry == null) {
            if (!activity.exitPending) {
                activity.showToast(R.string.toast_press_back_again_to_exit)
                activity.exitPending = true
                // A second press within 2000 ms finishes the activity. After that the flag clears
                // and the next press shows the toast again.
                activity.lifecycleScope.launch {
                    delay(2000)
                    activity.exitPending = false
                }
            } else {
                activity.finish()
            }
        } else {
            // Let the dispatcher handle back without re-entering this callback
            isEnabled = false
            activity.onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }
}
