/*
 * Builds and drives the news onboarding pages on top of WelcomeActivity. createPages adds pages in
 * a fixed order, and includes the sad screen and the notification page only when their runtime
 * conditions hold. The finish page starts Google sign-in, and every outcome of it, including the
 * test-device skip, ends in firstResultHandler. viewModel2 loads preferred sources from onCreate
 * and backs the preferred sources page.
 */
package com.ralvolia.news.launcher.welcome

import android.os.Build
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.ralvolia.core.analytics.Analytics
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.core.auth.AuthHelper
import app.extensions.showToast
import app.extensions.toSnakeCase
import kotlinx.coroutines.launch
import app.search.ui.Screen
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources2.StringResources
import app.review.MultiCaseCallback

open class NewsOnboardingActivity : WelcomeActivity() {
    val viewModel2: PreferredSourcesViewModel by viewModel()
    private var resumeCount = 0

    companion object {
        // Logs a tap on the button of the page currently shown
        @JvmStatic
        fun trackButtonClick(activity: NewsOnboardingActivity) {
            // currentPage is an index into pages. getOrNull turns an out-of-range index into a
            // null screen, so the logged id falls back to an empty string.
            val current = activity.viewModel.currentPage.value
            val screen = activity.viewModel.pages.value.getOrNull(current)
            val screenId = screen?.id
            val id = screenId ?: ""

            AnalyticsManager.logTapWith("button") { MultiCaseCallback(activity, id, current)(this) }
        }
    }

    fun requestGoogleSignIn() {
        // Test Lab devices skip the credential prompt and advance as if sign-in had finished.
        if (Analytics.isTestLabDevice(this)) {
            firstResultHandler()
            return
        }

        // Google sign-in flow
        lifecycleScope.launch {
            get<AuthHelper>().signInWithGoogle(
                this@NewsOnboardingActivity,
                getString(StringResources.default_web_client_id),
                true
            ).onSuccess {
                firstResultHandler()
            }.onFailure { e ->
                // A cancelled sign-in is not reported
                if (e !is GetCredentialCancellationException) {
                    com.bytedance.sdk.openadsdk.ac.a_2.v("google auth failure", e)
                    showToast(StringResources.toast_an_error_occurred)
                }
                // Failures still advance onboarding, so sign-in never blocks the finish step.
                firstResultHandler()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        // If the base onCreate has already finished the activity, no screen is logged and no
        // sources load.
        if (isFinishing) return

        // For this class the strips give NewsOnboarding before snake-casing.
        AnalyticsManager.logScreenSimple(
            javaClass.simpleName
                .removePrefix("Eet")
                .removeSuffix("Activity")
                .removeSuffix("Fragment")
                .removeSuffix("Screen")
                .toSnakeCase()
        )

        // This runs in the view model's own scope, so the load is tied to viewModel2's lifetime
        // rather than the activity's.
        viewModel2.viewModelScope.launch {
            viewModel2.loadSources()
        }
    }

    override fun onResume() {
        // Only resumes after audio has started are counted, and the count feeds the try-again sad
        // screen.
        if (audioStarted) resumeCount++
        super.onResume()
    }

    override fun createPages(): ArrayList<Screen> {
        val pages = ArrayList<Screen>()

        // --- Sad Screen ---
        if (roleHelper.isRoleHeld() && !roleHelper.isRoleAvailable()) {
            // The count is copied to a local so the page keeps the value seen when pages were
            // built, not later increments.
            val count = resumeCount
            pages.add(
                if (audioStarted) Screen("try_again_sad_screen", { autoTriggerSad() }) { TryAgainSadScreen(count) }
                else Screen("sad_screen", { autoTriggerSad() }) { OnboardingSadGUIScreen() }
            )
        }

        // --- Permissions ---
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            // This page is shown only on API 33 (TIRAMISU) and above.
            pages.add(Screen("notification_screen", { thirdResultHandler() }) { OnboardingNotificationScreen() })

        pages.add(Screen("location_screen", { secondResultHandler() }) { OnboardingLocationPermissionScreen() })

        // Preferred Sources Screen
        pages.add(Screen("preferred_sources", OnboardingActionHandler(this, 0)) {
            PreferredSourcesScreen(viewModel2)
        })

        // --- Finish Screen ---
        pages.add(Screen("finish_screen", this::requestGoogleSignIn) { OnboardingFinishScreen() })

        return pages
    }
}
