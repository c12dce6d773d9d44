package ads.bridge

import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import com.android.launcher3.R
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.core.config.RemoteConfig
import com.ralvolia.core.ui.preference.MaterialListPreference
import com.ralvolia.feature.weather.action.MultiCaseMapper
import com.ralvolia.launcher3.settings.DeveloperFragment
import com.ralvolia.launcher3.settings.SupportFragment
import app.extensions.makeToast
import app.extensions.showToast

/**
 * Each kind expects a particular target type; a mismatched target makes the cast throw
 * ClassCastException. Kinds 0, 3 and 4 belonged to SDK dialogs (a WebView helper, Facebook's
 * device login, Vungle's native ads), merged in here by the shrinker; the SDKs keep their own
 * listeners, so they do nothing.
 */
class DialogClickListener2(
    val target: Any,
    val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Any kind outside 0 to 5 treats the target as a note dialog's action (a Function0).
        when (kind) {
            0, 3, 4 -> Unit
            // Only choices 0 to 3 map to a search activity class name; any other index saves
            // nothing and shows no toast.
            1 -> (target as DeveloperFragment).let { f ->
                val componentName = when (which) {
                    0 -> "com.ralvolia.feature.search2.ui.main.SearchActivity"
                    1 -> "com.ralvolia.feature.search2_alt.ui.main.SearchActivity"
                    2 -> "com.ralvolia.feature.search2_alt_b.ui.main.SearchActivity"
                    3 -> "com.ralvolia.feature.search3.ui.activity.SearchActivity"
                    else -> null
                }
                if (componentName != null) {
                    RemoteConfig.getPreferences(f.requireActivity()).edit().putString("search_component_name", componentName).apply()
                    f.requireActivity().makeToast("Search Activity Set")
                }
            }
            2 -> (target as SupportFragment).let { f ->
                try {
                    // If no activity handles the home settings intent, startActivity throws and a
                    // toast is shown instead; the analytics event is logged only after a
                    // successful start.
                    f.startActivity(Intent("android.settings.HOME_SETTINGS"))
                    AnalyticsManager.logEventWith("leaving_app") { MultiCaseMapper(3)(this) }
                } catch (t: Throwable) {
                    f.requireActivity().showToast(R.string.toast_activity_not_found)
                }
            }
            5 -> (target as MaterialListPreference).let { p ->
                dialog.dismiss()
                val value =
                    p.entryValues!![which].toString()
                // The chosen value is written under the preference key; with no shared
                // preferences, nothing is stored, though updateValue still runs.
                val editor: SharedPreferences.Editor? = p.preferenceManager.sharedPreferences?.edit()
                editor?.putString(p.key, value)?.apply()
                val values = p.entryValues ?: return
                p.setValue(values[which].toString())
            }
            else -> (target as () -> Any?).invoke()
        }
    }
}
