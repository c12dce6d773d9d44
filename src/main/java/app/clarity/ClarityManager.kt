/*
 * Turns Clarity session recording on and off from one boolean setting, starting the SDK the first
 * time it is enabled. setClarityEnabled picks initialize, resume or pause from the initialized
 * flag and Clarity's own paused state. isClarityActive combines the two. Nothing runs in
 * debuggable builds, and any exception is reported and logged instead of reaching the caller.
 */
package app.clarity

import android.content.Context
import androidx.work.WorkManager
import analytics.Analytics
import app.extensions.isDebuggable
import app.resources2.StringResources
import com.ralvolia.core.analytics.CrashReporter
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import com.microsoft.clarity.models.LogLevel
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * Single source of truth for Microsoft Clarity lifecycle management.
 *
 * Handles initialization and pause/resume.
 */
object ClarityManager {
    /**
     * Set only from the return value of Clarity.initialize, so it stays false after an empty
     * project ID or a failed initialization, and the next enable call tries again.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Controls Microsoft Clarity state. Initializes Clarity on first enable, resumes it when paused,
     * and pauses it when disabled.
     */
    fun setClarityEnabled(context: Context, enabled: Boolean) {
        runCatching {
                Timber.d("setClarityEnabled: enabled=$enabled")

                // This check comes before the enabled branch, so in debuggable builds a disable
                // call pauses nothing either.
                if (context.isDebuggable()) {
                    // Disable Clarity in debug builds
                    Timber.w("setClarityEnabled: Clarity disabled in debug builds")
                    return@runCatching
                }

                if (enabled) {
                    if (!initialized.get()) {
                        // Initialize Clarity for the first time
                        val projectId = context.getString(StringResources.clarity_project_id).ifEmpty { null }
                        // ifEmpty maps a blank resource to null, so a blank ID ends the call
                        // without touching the SDK or the flag.
                        if (projectId == null) {
                            Timber.w("setClarityEnabled: Clarity project ID cannot be empty")
                            return@runCatching
                        }
                        Timber.d("setClarityEnabled: initializing Clarity with project ID, $projectId")

                        // Make sure WorkManager is initialized
                        WorkManager.getInstance(context)

                        // Callback for when a session starts.
                        Clarity.setOnSessionStartedCallback(SessionStartedCallback())

                        // Read the stored user ID to pass to Clarity.
                        val userId = Analytics.getInstance(context).getString("user_id", null)

                        // Initialize Clarity
                        val clarityConfig = ClarityConfig(
                            projectId = projectId,
                            userId = userId,
                            logLevel = if (context.isDebuggable()) {
                                LogLevel.Debug
                            } else {
                                LogLevel.None
                            }
                        )

                        // If initialize returns false the flag stays false, and the log line below
                        // reports Clarity as inactive.
                        Clarity.initialize(/* context = */ context, /* config = */ clarityConfig)
                            .also { initialized.set(it) }
                        Timber.d("setClarityEnabled: Clarity initialized, ${isClarityActive()}")
                    } else {
                        // Resume is requested only when the SDK reports paused, so repeated enable
                        // calls after initialization just log.
                        if (Clarity.isPaused()) {
                            // Resume Clarity
                            val result = Clarity.resume()
                            Timber.d("setClarityEnabled: Clarity.resume() called with result, $result")
                        } else {
                            Timber.d("setClarityEnabled: Clarity already initialized and resumed")
                        }
                    }
                } else {
                    // Before any successful initialization this is false, so disabling does
                    // nothing.
                    if (isClarityActive()) {
                        // Pause Clarity
                        val result = Clarity.pause()
                        Timber.d("setClarityEnabled: Clarity.pause() called with result, $result")
                    }
                }
            }
            .getOrElse { throwable ->
                CrashReporter.reportError("Clarity initialization failed", throwable)
                Timber.e(throwable, "setClarityEnabled: Clarity initialization failed, ${throwable.message}")
            }
    }

    /**
     * The && short-circuits, so Clarity.isPaused is queried only after an initialization has
     * returned true.
     */
    fun isClarityActive() = initialized.get() && !Clarity.isPaused()
}
