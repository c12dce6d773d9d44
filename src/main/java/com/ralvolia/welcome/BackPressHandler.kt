package com.ralvolia.welcome

import androidx.activity.OnBackPressedCallback
import timber.log.Timber

/**
 * Back handler of the onboarding screens (mode 0: OnboardingActivity, mode 1: NewsWelcomeActivity).
 * While registered it consumes the back press, so the user cannot leave the flow half-way with back.
 */
class BackPressHandler(val mode: Int) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        Timber.d("onBackPressed: ignored in onboarding (mode = $mode)")
    }
}
