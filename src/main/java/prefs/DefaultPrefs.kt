package prefs

import android.content.Context
import android.content.SharedPreferences
import app.extensions.getDefaultPrefs as defaultPrefsOf

/** The app's default preferences ("ads.enabled", ...), the ones app.extensions' Context.getDefaultPrefs() gives. */
fun getDefaultPrefs(context: Context): SharedPreferences = context.defaultPrefsOf()
