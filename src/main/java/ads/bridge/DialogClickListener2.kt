package ads.bridge

import dramerex.yc0
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import com.android.launcher3.R
import com.ralvolia.core.analytics.AnalyticsManager
import com.ralvolia.core.config.ConfigPreferences
import com.ralvolia.core.ui.preference.MaterialListPreference
import com.ralvolia.feature.notes.ui.NoteDialogAction
import com.ralvolia.feature.weather.action.ActionLambdas
import com.ralvolia.launcher3.settings.DeveloperFragment
import com.ralvolia.launcher3.settings.SupportFragment
import com.facebook.login.DeviceAuthDialog
import com.vungle.ads.internal.presenter.NativeAdPresenter
import app.extensions.makeToast
import app.extensions.showToast
import java.util.concurrent.atomic.AtomicInteger

/**
 * Each kind expects a particular target type; a mismatched target makes the cast throw
 * ClassCastException.
 */
class DialogClickListener2(
    val target: Any,
    val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        // Any kind outside 0 to 5 treats the target as a NoteDialogAction.
        when (kind) {
            0 -> yc0.a(target as AtomicInteger, dialog, which)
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
                    ConfigPreferences.getPreferences(f.requireActivity()).edit().putString("search_component_name", componentName).apply()
                    f.requireActivity().makeToast("Search Activity Set")
                }
            }
            2 -> (target as SupportFragment).let { f ->
                try {
                    // If no activity handles the home settings intent, startActivity throws and a
                    // toast is shown instead; the analytics event is logged only after a
                    // successful start.
                    f.startActivity(Intent("android.settings.HOME_SETTINGS"))
                    AnalyticsManager.getInstance().logEvent("leaving_app", ActionLambdas(3))
                } catch (t: Throwable) {
                    f.requireActivity().showToast(R.string.toast_activity_not_found)
                }
            }
            3 -> DeviceAuthDialog.t(target as DeviceAuthDialog, dialog, which)
            4 -> NativeAdPresenter.a(target as NativeAdPresenter, dialog, which)
            5 -> (target as MaterialListPreference).let { p ->
                dialog.dismiss()
                val value =
                    p.entryValues!![which].toString()
                // The chosen value is written under the preference key; with no shared
                // preferences, nothing is stored, though updateValue still runs.
                val editor: SharedPreferences.Editor? = p.preferenceManager.sharedPreferences?.edit()
                editor?.putString(p.key, value)?.apply()
                val values = p.entryValues ?: return
                p.updateValue(values[which].toString())
            }
            else -> (target as NoteDialogAction).invoke()
        }
    }
}
