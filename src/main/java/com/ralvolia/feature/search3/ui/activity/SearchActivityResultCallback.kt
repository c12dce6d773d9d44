/*
 * Handles the two activity results SearchActivity registers, chosen by kind. Kind 0 runs a
 * "speech" search for the first recognized phrase, only when the result code is RESULT_OK (-1) and
 * the list is non-empty. Any other kind logs the offboarding outcome by result code, ignoring
 * codes it does not list, and then always asks the onboarding controller for the launcher role,
 * whatever the result.
 */
package com.ralvolia.feature.search3.ui.activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import timber.log.Timber

class SearchActivityResultCallback(
    private val activity: SearchActivity,
    private val kind: Int,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            // Speech recognition: search for the first recognized phrase
            0 -> result.takeIf { it.resultCode == -1 }
                            ?.data?.getStringArrayListExtra("android.speech.extra.RESULTS")
                            ?.firstOrNull()?.let { q -> activity.searchService.performSearch(q, "speech") }
            else -> when (result.resultCode) {
                -1 -> {
                    val score = result.data?.getIntExtra("score", 0) ?: 0
                    val feedback = result.data?.getStringExtra("feedback") ?: ""
                    Timber.Forest.d("Offboarding completed with score=$score, feedback=$feedback")
                }

                0 -> Timber.Forest.d("Offboarding canceled by user")
                2 -> Timber.Forest.d("Offboarding skipped by user")
                3 -> Timber.Forest.d("Offboarding closed by user")
            }
        }
        when (kind) {
            0 -> {}
            else -> activity.onboardingController.requestRole(false, true, true)
        }
    }
}
