/*
 * Builds the prediction row for the app drawer by combining a show-predictions preference with
 * recently launched apps from the MRU repository. A change in either source recomputes the row, so
 * toggling the setting or launching an app updates it without any other call.
 */
package com.ralvolia.launcher3.allapps

import android.app.Application
import com.ralvolia.launcher3.settings.SettingsPrefs
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import com.android.launcher3.model.data.AppInfo
import com.ralvolia.core.network.lifecycle.SharedPreferenceLiveData
import com.ralvolia.feature.mru.repository.MruRepository
import com.ralvolia.feature.weather.action.MultiCaseInvoker

class AppDrawerViewModel(application: Application, mruRepository: MruRepository) :
    AndroidViewModel(application) {

    val predictions: LiveData<Array<AppInfo>> = SettingsPrefs.instance.get(application).prefs.run {
        val prefEnabledLiveData = SharedPreferenceLiveData(
            this,
            "pref_app_drawer_show_predictions",
            true,
        )
        // Int.MAX_VALUE asks for every entry; the MultiCaseInvoker mapping produces the value that
        // update later casts to an AppInfo array.
        val mruEntriesLiveData = mruRepository.getAllByLaunchTsLiveData(Int.MAX_VALUE)
            .map(MultiCaseInvoker(this@AppDrawerViewModel, application))
        // The mapped MRU apps are shown only when the preference is a Boolean true (default true);
        // otherwise the prediction row gets no apps.
        MediatorLiveData<Array<AppInfo>>().apply {
            fun update() {
                val showPredictions = prefEnabledLiveData.value?.getOrNull()
                @Suppress("UNCHECKED_CAST")
                val items = mruEntriesLiveData.value as Array<AppInfo>? ?: emptyArray()
                value = if (showPredictions is Boolean && showPredictions) items else emptyArray()
            }
            addSource(prefEnabledLiveData) { update() }
            addSource(mruEntriesLiveData) { update() }
        }
    }
}
