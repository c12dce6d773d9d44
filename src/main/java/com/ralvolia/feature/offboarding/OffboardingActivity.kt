/*
 * Shows the offboarding feedback screen. It gets an OffboardingViewModel scoped to this activity,
 * reads the app's own label and icon from the package manager, and passes all three to
 * OffboardingContent, wrapped in EetTheme inside ScreenContent. While the activity is at least
 * STARTED, it collects the view model's submit events and shows each one as a long toast with the
 * rating score and feedback. Back from ScreenContent finishes the activity.
 */
package com.ralvolia.feature.offboarding

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import base.BaseActivity
import com.amplitude.android.utilities.f_2
import com.ralvolia.core.ui.recyclerview.loop.helpers.getStartFrom
import com.ralvolia.core.ui.theme.EetTheme
import content.OffboardingContent
import kotlinx.coroutines.launch
import kotlin.LazyThreadSafetyMode
import screen.ScreenContent
import timber.log.Timber

class OffboardingActivity : BaseActivity() {

    /**
     * Created on first use. NONE skips locking, so this must only be read from the main thread.
     * The factory runs only when the ViewModelProvider holds no instance yet, so after a
     * configuration change the existing view model, with its rating and feedback, comes back.
     */
    private val viewModel: OffboardingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The screen starts with no rating chosen; startFrom is where the user came from.
        ViewModelProvider(
            this,
            viewModelFactory { initializer { OffboardingViewModel(intent.getStartFrom().orEmpty(), null) } },
        )[OffboardingViewModel::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Timber.d("onCreate: started from, ${intent.getStartFrom()}")

        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on return. Events sent while stopped
            // wait in the channel buffer and are shown on restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.submitEvents.collect { event ->
                    Toast.makeText(
                        this@OffboardingActivity,
                        "Submitted! Rating: ${event.result.ratingScore}, Feedback: '${event.result.feedback}'",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        // Flags 0 requests no extra metadata. Only the label and icon are needed.
        val packageInfo = packageManager.getApplicationInfo(packageName, 0)
        val appName = packageInfo.loadLabel(packageManager).toString()
        // Both values are read once per onCreate and captured by the composition below.
        val packageImage = packageInfo.loadIcon(packageManager)

        enableEdgeToEdge()

        setContent {
            ScreenContent(
                screenName = f_2.E(this@OffboardingActivity),
                onBack = { finish() }
            ) {
                EetTheme {
                    OffboardingContent(viewModel = viewModel, appName = appName, icon = packageImage)
                }
            }
        }
    }

    companion object {
        /**
         * Score sent in a submit result when no rating has been chosen.
         */
        const val DEFAULT_CODE = 0
    }
}
