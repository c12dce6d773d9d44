/*
 * Handles activity results for two launches chosen by mode. Mode 0 handles speech recognition,
 * where the first recognised phrase is run as a search. Every other mode handles the offboarding
 * screen: it logs how the screen ended and then requests the launcher role.
 */
package com.ralvolia.feature.search2.ui.main

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import timber.log.Timber

/**
 * Indexed lambda (ActivityResultCallback) used as callback in SearchActivity.
 *
 * Indices:
 * 0 — speech recognition result callback
 * 1 — offboarding launcher result callback
 */
class SearchActivityResultHandler(
    val activity: SearchActivity,
    val mode: Int,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        when (mode) {
            0 -> {
                val activity = activity
                // The value -1 is RESULT_OK, so a cancelled or failed recognition is ignored.
                if (result.resultCode != -1) return
                val data = result.data
                if (data != null) {
                    val list = data.getStringArrayListExtra("android.speech.extra.RESULTS")
                    if (list != null) {
                        // Only the first recognition candidate is used; an empty list does
                        // nothing.
                        val query = list.firstOrNull()
                        if (query != null) {
                            // The query is searched with source "speech", saved as a suggestion,
                            // cleared from the input and scored as a voice search event.
                            activity.searchService.performSearch(query, "speech")
                            activity.suggestViewModel.saveSuggestion(query)
                            activity.searchInput()?.setText(null as CharSequence?)
                            val reviewTracker = activity.reviewTracker
                            reviewTracker.applyEventScore(reviewTracker.eventScores.voiceSearch, "voiceSearch")
                        }
                    }
                }
                return
            }
            else -> {}
        }
        val activity = activity
        // Code 0 means cancelled, 2 skipped and 3 closed; any other non-OK code is not logged.
        val resultCode = result.resultCode
        val intent = result.data
        if (resultCode != -1) {
            if (resultCode != 0) {
                if (resultCode != 2) {
                    if (resultCode == 3) {
                        Timber.d("Offboarding closed by user")
                    }
                } else {
                    Timber.d("Offboarding skipped by user")
                }
            } else {
                Timber.d("Offboarding canceled by user")
            }
        } else {
            // A missing intent or extra falls back to a score of 0 and empty feedback.
            val score = intent?.getIntExtra("score", 0) ?: 0
            val feedback = intent?.getStringExtra("feedback") ?: ""
            Timber.d("Offboarding completed with score=$score, feedback=$feedback")
        }
        // The launcher role is requested whatever the offboarding result code was.
        activity.launcherRequester.requestRole(false, true, true)
    }
}
