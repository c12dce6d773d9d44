/*
 * Top-level launcher settings screen. It inflates its preferences from XML and sends two of them
 * to its own click handler. It opens nested preference screens by replacing the activity's content
 * frame, and on resume it can scroll to and highlight a preference named by the launching intent.
 * The default-launcher helper is injected lazily from Koin with the activity as parameter, so it
 * is first resolved in setupPreferences and needs an attached activity. The highlight request is
 * used once: the extra is removed afterwards, so later resumes do not repeat it.
 */
package com.ralvolia.launcher3.settings

import android.content.SharedPreferences
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroupAdapter
import androidx.recyclerview.widget.RecyclerView
import com.android.launcher3.R
import com.mikepenz.aboutlibraries.LibsBuilder
import app.launcher.DefaultLauncherRequester
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class SettingsFragment : BasePreferenceFragment(), Preference.OnPreferenceClickListener,
    PreferenceFragmentCompat.OnPreferenceStartFragmentCallback {

    private val defaultHelper: DefaultLauncherRequester by inject { parametersOf(requireActivity()) }

    override fun getXmlResId(): Int {
        return R.xml.launcher_settings_preferences
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {}

    override fun setupPreferences() {
        val mSetAsDefault = findPreference<Preference>("pref_set_as_default")
        if (mSetAsDefault != null) {
            // The stored summary is used as a format string with the app name as argument; a
            // summary without a placeholder comes back unchanged, since extra arguments are
            // ignored.
            mSetAsDefault.summary = String.format(mSetAsDefault.summary.toString(), getString(R.string.app_name))
            mSetAsDefault.isVisible = defaultHelper.isRoleHeld() && !defaultHelper.isRoleAvailable()
            mSetAsDefault.onPreferenceClickListener = this
        }

        val mOpenSourcePreference = findPreference<Preference>("key_open_source_software")
        if (mOpenSourcePreference != null) {
            mOpenSourcePreference.onPreferenceClickListener = this
        }
    }

    override fun onPreferenceStartFragment(caller: PreferenceFragmentCompat, pref: Preference): Boolean {
        // The target class name comes from the preference's fragment attribute; the !! throws if a
        // preference routed here has none. The fragment factory builds the instance by that name.
        val fragment = requireActivity().supportFragmentManager.fragmentFactory.instantiate(
            requireActivity().classLoader, pref.fragment!!
        )
        fragment.arguments = pref.extras
        fragment.setTargetFragment(caller, 0)

        requireActivity().supportFragmentManager.beginTransaction().apply {
            // The four animations are, in order, enter, exit, pop-enter and pop-exit, so going
            // back slides the screens in the opposite direction.
            setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
            replace(R.id.content_frame, fragment, null)
            // Adding the transaction to the back stack makes Back return to the calling screen
            // instead of leaving the activity.
            addToBackStack(null)
            commit()
        }
        // True tells the preference framework the navigation is done, so it does not open the
        // fragment itself.
        return true
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        // Only the two keys wired in setupPreferences are handled; any other key returns false and
        // falls back to default handling.
        return when (preference.key) {
            "pref_set_as_default" -> {
                defaultHelper.requestRole(false)
                true
            }

            "key_open_source_software" -> {
                LibsBuilder()
                    .withAboutIconShown(true)
                    .withAboutVersionShown(true)
                    .withAboutMinimalDesign(true)
                    .withShowLoadingProgress(true)
                    .withSearchEnabled(true)
                    .start(requireActivity())
                true
            }

            else -> false
        }
    }

    override fun onResume() {
        super.onResume()

        requireActivity().intent?.getStringExtra("highlight_preference")?.let { preferenceKeyToHighlight ->
            view?.findViewById<RecyclerView>(R.id.recycler_view)?.let { recyclerView ->
                (recyclerView.adapter as? PreferenceGroupAdapter)?.let { adapter ->
                    var preferenceRecord: Pair<Int, Preference>? = null
                    // Linear scan over adapter positions, first match wins. Positions count every
                    // adapter row, so the index can be passed to the RecyclerView as is.
                    for (i in 0 until adapter.itemCount) {
                        val preference = adapter.getItem(i)
                        if (preference != null && preference.key == preferenceKeyToHighlight) {
                            preferenceRecord = i to preference
                            break
                        }
                    }

                    preferenceRecord?.let { preferenceRecord ->
                        val (position, _) = preferenceRecord

                        recyclerView.scrollToPosition(position)
                        // The animator is added as a layout-change listener so that it sees the
                        // layout pass caused by the scroll, when the target row has a view.
                        recyclerView.addOnLayoutChangeListener(BackgroundTintAnimator(recyclerView, position, this))
                    }
                }
            }
            // The extra is removed whenever it was present, even if the view, adapter or a
            // matching key was missing, so an unknown key is never retried.
            requireActivity().intent?.removeExtra("highlight_preference")
        }
    }
}
