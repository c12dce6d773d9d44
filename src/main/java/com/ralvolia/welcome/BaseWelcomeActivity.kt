package com.ralvolia.welcome

import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import app.home.HomePressReceiver
import app.home.ReceiverUnregisterObserver
import app.launcher.DefaultLauncherRequester
import androidx.core.content.ContextCompat
import com.ralvolia.core.analytics.AnalyticsManager2
import diagnostics.HomePressCallbacks
import timber.log.Timber

/**
 * Welcome screen base that watches HOME presses, drives the default-launcher role prompt
 * and plays the voice assist audio.
 */
abstract class BaseWelcomeActivity : OnboardingActivity() {

    var mediaPlayer: MediaPlayer? = null
    var audioStarted = false
    var playPending = false

    /**
     * Registers the HOME press watcher and hooks the home-pressed callback into it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val homePressRegister = HomePressCallbacks()
        val homePressReceiver = HomePressReceiver(homePressRegister)
        // HOME presses are detected through the close-system-dialogs broadcast.
        ContextCompat.registerReceiver(
            this,
            homePressReceiver,
            IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS),
            ContextCompat.RECEIVER_EXPORTED
        )
        // The observer unregisters the receiver, so the receiver does not outlive this activity.
        lifecycle.addObserver(
            ReceiverUnregisterObserver(this, homePressReceiver)
        )

        // The callback acts only while the activity is resumed.
        homePressRegister.listeners.add(
            WelcomeCallback(this, 0)
        )
    }

    /**
     * NONE skips synchronization, so this should be read only from one thread.
     */
    val audioHelper = lazy(LazyThreadSafetyMode.NONE, WelcomeViewModelProvider(this, 0))

    val analyticsTracker = lazy(LazyThreadSafetyMode.NONE, WelcomeViewModelProvider(this, 1))

    /**
     * This is synchronized and built from case 1 on the first roleHelper access.
     */
    val roleHelperLazy = lazy(WelcomeCallback(this, 1))

    val autoTriggerSad = WelcomeCallback(this, 2)

    val roleHelper: DefaultLauncherRequester
        get() = roleHelperLazy.value as DefaultLauncherRequester

    /**
     * onDestroy lifecycle callback; also releases the [MediaPlayer].
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseMediaPlayer()
    }

    /**
     * Intent handler triggered by [onNewIntent]; resets [audioStarted].
     */
    override fun onNewIntent(intent: Intent) {
        // A new intent may carry a new auto-trigger extra, so the audio flow may run again in
        // onResume.
        audioStarted = false
        // Kept as the activity's intent, so onResume reads the new extra.
        setIntent(intent)
        super.onNewIntent(intent)
    }

    /**
     * onPause lifecycle callback.
     */
    override fun onPause() {
        super.onPause()
        playPending = false
    }

    /**
     * Restores the default-launcher role controller state and refreshes it.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Saved values win, and the current ones are kept when a key is missing. The state is
        // refreshed after both are set.
        roleHelper.lastRequestTime = savedInstanceState.getLong("lastRoleRequestMillis", roleHelper.lastRequestTime)
        roleHelper.startCount = savedInstanceState.getInt("numPromptsShown", roleHelper.startCount)
        roleHelper.updateDefaultLauncherState()
    }

    /**
     * Lifecycle callback for [onResume].
     *
     * Updates the pages after the audio flow was started, otherwise runs the auto-trigger requested by the intent.
     */
    override fun onResume() {
        super.onResume()
        Timber.d("onResume: ")

        // After the audio flow has started, the pages are refreshed and the auto trigger is
        // skipped.
        if (audioStarted) {
            updatePages()
            return
        }

        if (!isFinishing) {
            // Only a Boolean true triggers. A missing extra or any other type gives false.
            val shouldAutoTriggerSad = (intent?.extras?.get(EXTRA_AUTO_TRIGGER_SAD) as? Boolean) == true
            // Clear the flag after reading it.
            intent?.removeExtra(EXTRA_AUTO_TRIGGER_SAD)
            // The extra is already removed, so a later resume without a new intent does not
            // trigger again.
            if (shouldAutoTriggerSad) {
                autoTriggerSad()
            }
        }
    }

    /**
     * Stores the latest role-manager request metadata.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read in onRestoreInstanceState.
        outState.putLong("lastRoleRequestMillis", roleHelper.lastRequestTime)
        outState.putInt("numPromptsShown", roleHelper.startCount)
    }

    /**
     * Stops and releases the current [MediaPlayer].
     */
    fun releaseMediaPlayer() {
        mediaPlayer?.apply {
            // stop() is called only while playing, but release() always runs.
            if (isPlaying) stop()
            release()
        }
        mediaPlayer = null
    }

    /**
     * Logs the sad audio playback together with the current media volume.
     */
    fun logSadAudioPlayed() {
        val audioManager = checkNotNull(getSystemService(AudioManager::class.java))
        val currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Example: volume 7 of a maximum of 15 gives 46, because the fraction is truncated.
        val percentage = (currentVolume.toFloat() / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * 100).toInt()
        // Muted is derived from volume 0 only.
        val muted = currentVolume == 0
        AnalyticsManager2.logEvent("PLAY_SAD_AUDIO") {
            put("muted", muted)
            put("volume_percentage", percentage)
        }
    }

    private companion object {
        @JvmField
        val EXTRA_AUTO_TRIGGER_SAD = "extra_auto_trigger_sad"
    }
}
