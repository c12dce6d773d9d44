/*
 * Carries the welcome screen's actions as one Function0 whose invoke picks a branch by caseIndex,
 * each branch reading or changing state on the given BaseWelcomeActivity. The activity builds some
 * of these objects itself: case 0 becomes a HOME-press listener, case 1 is the initializer behind
 * the lazy roleHelper, and case 2 is the autoTriggerSad action run from onResume. Most branches
 * return Unit, but case 1 returns a requester that roleHelper casts to DefaultLauncherRequester,
 * so both of its results must be of that type.
 */
package com.ralvolia.welcome

import android.media.MediaPlayer
import android.os.Build
import androidx.core.content.edit
import androidx.lifecycle.Lifecycle
import app.extensions.getDefaultPrefs
import app.extensions.hasAnyPermission
import app.extensions.hasPermissions
import app.features.LauncherFeatures
import app.launcher.DefaultLauncherRequester
import app.launcher.RoleManagerLauncherRequester
import app.launcher.SadHomeChooserIntentHandler
import app.util.AppUtils
import app.api.ApiRepository
import com.ralvolia.core.analytics.AnalyticsManager2
import com.ralvolia.core.config.extensions.RemoteConfigValues
import java.util.Locale
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Actions of the welcome screen, selected by [caseIndex].
 */
class WelcomeCallback(
    val activity: BaseWelcomeActivity,
    val caseIndex: Int
) : Function0<Any> {

    override fun invoke(): Any {
        return when (caseIndex) {
            0 -> {
                Timber.d("onHomePressed: ")
                // HOME broadcasts arrive whether or not the screen is in front; outside the
                // RESUMED state the press is ignored and Unit is returned.
                if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                    AnalyticsManager2.logEvent("welcome_home_pressed", WelcomeEventLogger(activity, 0))
                    if (!AppUtils.isDefaultLauncher(activity)) {
                        // The role prompt is requested only when isRoleAvailable is false and
                        // isRoleHeld is true. Case 2 makes the same check.
                        if (!activity.roleHelper.isRoleAvailable() && activity.roleHelper.isRoleHeld()) {
                            activity.roleHelper.requestRole(false)
                        }
                    } else {
                        // Only when this app already is the default launcher is the welcome flow
                        // marked as completed in the default preferences.
                        activity.getDefaultPrefs().edit {
                            putBoolean("welcome.completed", true)
                        }
                    }
                    activity.finishAndRemoveTask()
                }
                Unit
            }
            1 -> {
                // Runs once, on first access of roleHelper, and the chosen requester is kept for
                // the activity's lifetime.
                if (LauncherFeatures.supportsRoleManager) {
                    RoleManagerLauncherRequester(activity)
                } else {
                    SadHomeChooserIntentHandler(activity)
                }
            }
            2 -> {
                val isDefaultLauncher = AppUtils.isDefaultLauncher(activity)
                var started = false
                if (!isDefaultLauncher && !activity.roleHelper.isRoleAvailable() && activity.roleHelper.isRoleHeld()) {
                    // playPending is cleared again in onPause, so it only holds while the screen
                    // stays in front.
                    activity.playPending = true
                    activity.roleHelper.requestRole(false, false)
                    val apiFetchData = (activity.analyticsTracker.value as ApiRepository).audioResources
                    val resName = RemoteConfigValues.getVoiceAssistedAudioResName(activity)
                    // Audio is picked only for a remote config name other than null or "control"
                    // and a default locale language of "en": "en" resolves the name, while "es",
                    // "fr" or any other language gives null and nothing plays.
                    val resId = if (resName != null && !resName.equals("control", ignoreCase = true)) {
                        val language = Locale.getDefault().getLanguage()
                        if (language.startsWith("es", ignoreCase = true)) {
                            null
                        } else {
                            if (Locale.getDefault().getLanguage().equals("en", ignoreCase = true)) {
                                apiFetchData.resolveResId(resName)
                            } else {
                                null
                            }
                        }
                    } else {
                        null
                    }
                    if (resId != null) {
                        val resIdInt = resId.toInt()
                        Timber.d("VoiceAssist: playAudio() called with resId = $resIdInt")
                        // Frees any earlier player first, so at most one MediaPlayer is held and
                        // playback does not overlap.
                        activity.releaseMediaPlayer()
                        try {
                            Timber.d("VoiceAssist: Creating MediaPlayer...")
                            val localMediaPlayer = MediaPlayer.create(activity, resIdInt)
                            // MediaPlayer.create returns null when the resource can't be prepared;
                            // the null is still stored, leaving mediaPlayer empty.
                            if (localMediaPlayer != null) {
                                localMediaPlayer.setOnCompletionListener(WelcomeMediaCompletionListener(activity, 0))
                                localMediaPlayer.setOnErrorListener(WelcomeMediaErrorListener(activity, 0))
                                Timber.d("VoiceAssist: Starting audio playback...")
                                localMediaPlayer.start()
                                activity.logSadAudioPlayed()
                                Timber.d("VoiceAssist: Audio is now playing")
                            }
                            activity.mediaPlayer = localMediaPlayer
                        } catch (e: Exception) {
                            // A failure is only logged; the branch still marks the audio flow as
                            // started.
                            Timber.e(e, "VoiceAssist: Exception while playing audio")
                        }
                    }
                    // Set whenever the role was requested, even if no audio played, so the next
                    // onResume calls updatePages instead of re-running this trigger until
                    // onNewIntent resets audioStarted.
                    started = true
                }
                activity.audioStarted = started
                Unit
            }
            3 -> {
                // Each call gives a new value (null becomes 0, then 1, 2...). Only the change
                // matters: OnboardingContinueAction then moves the pager one page ahead.
                activity.viewModel.requestedPage.update { it?.plus(1) ?: 0 }
            }
            4 -> {
                // Either location permission counts as granted; only when both are missing is fine
                // location requested and the prompt logged with the location fields of
                // WelcomeEventLogger.
                if (!activity.hasAnyPermission("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")) {
                    activity.firstResultLauncher.launch("android.permission.ACCESS_FINE_LOCATION")
                    AnalyticsManager2.logEvent("permission_prompted", WelcomeEventLogger(activity, 1))
                } else {
                    activity.firstResultHandler()
                }
                Unit
            }
            else -> {
                val requestContactsPermission = activity.firstResultHandler
                // From API 33 notifications need a runtime grant; on older devices, or when
                // already granted, the flow goes straight to firstResultHandler.
                if (Build.VERSION.SDK_INT >= 33) {
                    if (!activity.hasPermissions("android.permission.POST_NOTIFICATIONS")) {
                        activity.secondResultLauncher.launch("android.permission.POST_NOTIFICATIONS")
                        AnalyticsManager2.logEvent("permission_prompted", WelcomeEventLogger(activity, 4))
                    } else {
                        requestContactsPermission.invoke()
                    }
                } else {
                    requestContactsPermission.invoke()
                }
                Unit
            }
        }
    }
}
