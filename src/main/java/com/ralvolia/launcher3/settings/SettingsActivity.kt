/*
 * Hosts the settings fragments under a toolbar, with ActionBarFragmentCallbacks registered on the
 * fragment manager. Between onStart and onStop it listens to SettingsPrefs and recreates itself
 * when "pref_theme" changes. A timed sequence of volume-down presses persists "developer_mode" and
 * reveals the "cat_developer" row on the root SettingsFragment.
 */
package com.ralvolia.launcher3.settings

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.WindowInsetsCompat
import androidx.preference.Preference
import app.extensions.makeToast
import app.extensions.setInsetsListener
import app.extensions.showToast
import app.launcher.DefaultLauncherRequester
import app.util.AppUtils
import com.android.launcher3.R
import com.ralvolia.feature.weather.action.MultiCaseInvoker
import org.koin.core.parameter.parametersOf

class SettingsActivity : AppCompatActivity(), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * This initialiser runs at construction, before onCreate, and resolves
     * DefaultLauncherRequester from the Koin scope with this activity as its parameter.
     */
    val dependency: DefaultLauncherRequester = AppUtils.getKoinScope(this)
        .get<DefaultLauncherRequester>(DefaultLauncherRequester::class, null) { parametersOf(this) }


    /**
     * The root screen shown in content_frame, looked up on first use, which only happens when
     * developer mode is unlocked by key presses.
     */
    private val fragment = lazy { supportFragmentManager.findFragmentById(R.id.content_frame) as SettingsFragment }
    /**
     * Counts consecutive volume-down presses, and resetTapCountTask sets it back to zero one
     * second after the last press.
     */
    private var tapCount = 0
    private val handler = Handler(Looper.getMainLooper())
    private val resetTapCountTask = Runnable {
        tapCount = 0
    }
    /**
     * Loaded from "developer_mode" in onCreate. Once it is true, volume keys fall through to
     * default handling.
     */
    internal var developerModeEnabled = false
    /**
     * The last toast is kept so that each new one can cancel it instead of queueing behind it.
     */
    private var toast: Toast? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        developerModeEnabled = SettingsPrefs.instance.get(this)
            .get("developer_mode", false)

        // The false flag limits the callbacks to fragments of this manager and excludes child
        // fragments.
        supportFragmentManager.registerFragmentLifecycleCallbacks(ActionBarFragmentCallbacks(this), false)

        setContentView(R.layout.settings_activity)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val container = findViewById<View>(R.id.content_container)
        if (container != null) {
            // The content keeps clear of the navigation bar: its bottom padding follows the inset.
            container.setInsetsListener {
                MultiCaseInvoker(container, 2).invoke(it.getInsets(WindowInsetsCompat.Type.navigationBars()))
            }
        }

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.home_settings_menu, menu)
        return true
    }

    // Pressing volume down seven times unlocks the developer options
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Holding the key also counts, because auto-repeat delivers further ACTION_DOWN events
        // here.
        if (!developerModeEnabled && keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && event?.action == KeyEvent.ACTION_DOWN) {
            tapCount++
            handler.removeCallbacks(resetTapCountTask)
            // Presses must come less than one second apart. For example, presses at 0, 0.7 and 1.4
            // seconds reach 3, but a 1.2-second gap resets the count to 0. The lazy fragment is
            // first looked up on the seventh press.
            if (tapCount >= 7) {
                fragment.value.findPreference<Preference>("cat_developer")?.let { p ->
                    p.isVisible = true
                }
                SettingsPrefs.instance.get(this).put("developer_mode", true)
                developerModeEnabled = true
                toast?.cancel()
                toast = makeToast("Developer options enabled")
            } else {
                handler.postDelayed(resetTapCountTask, 1000) // Reset after 1 second
                // Presses four, five and six show "4 of 7", "5 of 7" and "6 of 7".
                if (tapCount >= 4) { // Show toast after 4 taps
                    toast?.cancel()
                    toast = makeToast("$tapCount of 7")
                }
            }
            // Consuming the press means the volume does not change while counting.
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        } else if (id == R.id.menu_system_settings) {
            // runCatching turns a missing system settings activity into a toast instead of a
            // crash.
            runCatching {
                startActivity(Intent(Settings.ACTION_SETTINGS))
            }.getOrElse {
                showToast(R.string.toast_activity_not_found)
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSharedPreferenceChanged(p0: SharedPreferences, p1: String?) {
        when (p1) {
            "pref_theme" -> {
                // Recreating the activity applies the newly chosen theme.
                recreate()
            }
        }
    }

    /**
     * The listener is only registered while the activity is started, so a theme change made while
     * it is stopped does not recreate it.
     */
    override fun onStart() {
        super.onStart()
        SettingsPrefs.instance.get(this)
            .prefs
            .registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Unregistering mirrors onStart so that the preference store does not keep notifying a stopped
     * activity.
     */
    override fun onStop() {
        super.onStop()
        SettingsPrefs.instance.get(this)
            .prefs
            .unregisterOnSharedPreferenceChangeListener(this)
    }

}
