/*
 * Activity lifecycle callbacks that set up Material dynamic colors once, at construction. On each
 * resume of an AppCompatActivity, they push the stored theme preference into that activity's local
 * night mode, and the other lifecycle hooks do nothing. The precondition passed to DynamicColors
 * is a DelegatingCallback around this object, which reads the dynamicColorsPrecondition field.
 */
package com.ralvolia.launcher3.settings

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.android.launcher3.SettingsFactory
import com.ralvolia.feature.weather.action.MultiCaseMapper
import com.ralvolia.news.launcher.NewsLauncherApp
import com.google.android.material.color.DynamicColors
import com.google.android.material.color.DynamicColorsOptions
import timber.log.Timber

class ThemeLifecycleCallbacks(app: NewsLauncherApp) : Application.ActivityLifecycleCallbacks {
  val dynamicColorsPrecondition = SettingsFactory(28)
  val applyLocalNightMode = MultiCaseMapper(2)

  init {
    // Failures are logged and swallowed, so construction still succeeds and the night-mode
    // handling on resume works without dynamic colors.
    runCatching {
      DynamicColors.applyToActivitiesIfAvailable(
        app,
        DynamicColorsOptions.Builder()
          .setPrecondition(DelegatingCallback(this, 0))
          .setOnAppliedCallback(SettingsFactory(29))
          .build()
      )
    }.onFailure { e ->
      Timber.e(e, "init: failed to apply dynamic colors")
    }
  }

  override fun onActivityPaused(activity: Activity) {
  }

  override fun onActivityStarted(activity: Activity) {
  }

  override fun onActivityDestroyed(activity: Activity) {
  }

  override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
  }

  override fun onActivityStopped(activity: Activity) {
  }

  override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
  }

  override fun onActivityResumed(activity: Activity) {
    if (activity is AppCompatActivity) {
      // It runs before the preference is read, so the pref_theme mapping below is applied after it
      // and decides the mode the delegate ends with.
      applyLocalNightMode(activity)
      val delegate = activity.delegate
      // A missing key or any value other than light or dark yields -1.
      val theme = SettingsPrefs.instance.get(activity).get("pref_theme", null)
      // Night modes: 1 = light, 2 = dark, -1 = follow system
      val nightMode = when (theme) {
        "light" -> 1
        "dark" -> 2
        else -> -1
      }
      // The mode is written only when it changed, so a resume without a theme change reapplies
      // nothing.
      // setLocalNightMode re-applies day/night at once when the delegate is already created.
      if (delegate.localNightMode != nightMode) {
        delegate.localNightMode = nightMode
      }
    }
  }
}
