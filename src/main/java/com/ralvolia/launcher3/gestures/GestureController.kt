/*
 * Keeps one gesture handler each for double tap, up, down, home and back. Each handler is built
 * from its stored preference through SettingsPrefs.gestureHandlerFor(...).createHandler(launcher).
 * The launcher's lifecycle drives the preference listener: it is registered in onCreate and
 * removed in onDestroy. While it is registered, a changed key rebuilds only the matching handler.
 * Callers such as the touch controller read the current handler and pass it to triggerHandler,
 * which runs it on the launcher's lifecycle scope.
 */
package com.ralvolia.launcher3.gestures

import android.content.SharedPreferences
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.android.launcher3.util.VibratorWrapper
import com.ralvolia.launcher3.gestures.handlers.GestureHandler
import com.ralvolia.launcher3.gestures.handlers.NoOpGestureHandler
import com.ralvolia.launcher3.settings.SettingsPrefs
import com.ralvolia.news.launcher.NewsLauncher
import kotlinx.coroutines.launch

class GestureController(private val launcher: NewsLauncher) : DefaultLifecycleObserver, SharedPreferences.OnSharedPreferenceChangeListener {
    private val prefs = SettingsPrefs.instance.get(launcher)
    
    var doubleTapHandler = SettingsPrefs.gestureHandlerFor(prefs.get("pref_workspace_gesture_double_tap", null as String?))
        .createHandler(launcher)
        private set
    
    var upHandler = SettingsPrefs.gestureHandlerFor(prefs.get("pref_workspace_gesture_up", null as String?))
        .createHandler(launcher)
        private set
    
    /**
     * Down is the only gesture with a non-null default, so an unset preference still maps to the
     * web_search handler instead of the mapping for null.
     */
    var downHandler = SettingsPrefs.gestureHandlerFor(
        prefs.get("pref_workspace_gesture_down", "web_search")
    ).createHandler(launcher)
        private set
    
    var homeHandler = SettingsPrefs.gestureHandlerFor(prefs.get("pref_workspace_gesture_home", null as String?))
        .createHandler(launcher)
        private set
    
    var backHandler = SettingsPrefs.gestureHandlerFor(prefs.get("pref_workspace_gesture_back", null as String?))
        .createHandler(launcher)
        private set

    /**
     * Adding the observer in init makes the lifecycle deliver onCreate, either now or once the
     * launcher reaches CREATED, and that callback registers the preference listener.
     */
    init {
        launcher.lifecycle.addObserver(this)
    }

    /**
     * The work is launched on launcher.lifecycleScope, so it runs after the caller returns and is
     * cancelled once the launcher's lifecycle is destroyed. No-op handlers are skipped entirely,
     * including the haptic, and the vibration follows execute only when withHaptic is true.
     */
    fun triggerHandler(handler: GestureHandler, withHaptic: Boolean) {
        launcher.lifecycleScope.launch {
            when (handler) {
                is NoOpGestureHandler -> Unit
                else -> {
                    handler.execute(launcher)

                    if (withHaptic) VibratorWrapper.INSTANCE.get(launcher).vibrate(VibratorWrapper.OVERVIEW_HAPTIC)
                }
            }
        }
    }

    override fun onCreate(owner: LifecycleOwner) = prefs.preferences.registerOnSharedPreferenceChangeListener(this)
    /**
     * This is the counterpart of onCreate, so the listener stops rebuilding handlers after the
     * launcher is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) = prefs.preferences.unregisterOnSharedPreferenceChangeListener(this)

    /**
     * The new value is read through prefs rather than the sharedPreferences argument. A null key
     * or any unlisted key matches no branch and leaves every handler as it was.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        when (key) {
            "pref_workspace_gesture_double_tap" ->
                doubleTapHandler = SettingsPrefs.gestureHandlerFor(prefs.get("pref_workspace_gesture_double_tap", null as String?))
                    .createHandler(launcher)
            "pref_workspace_gesture_up" ->
                upHandler = SettingsPrefs.gestureHandlerFor(prefs.get("pref_workspace_gesture_up", null as String?))
                    .createHandler(launcher)
            "pref_workspace_gesture_down" ->
                downHandler = SettingsPrefs.gestureHandlerFor(
                    prefs.get("pref_workspace_gesture_down", "web_search")
                ).createHandler(launcher)
            "pref_workspace_gesture_home" ->
                homeHandler = SettingsPrefs.gestureHandlerFor(prefs.get("pref_workspace_gesture_home", null as String?))
                    .createHandler(launcher)
            "pref_workspace_gesture_back" ->
                backHandler = SettingsPrefs.gestureHandlerFor(prefs.get("pref_workspace_gesture_back", null as String?))
                    .createHandler(launcher)
        }
    }
}
