package com.ralvolia.launcher3.allapps

import android.app.Application
import com.ralvolia.launcher3.settings.SettingsPrefs
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.map
import com.ralvolia.core.network.lifecycle.SharedPreferenceLiveData
import com.ralvolia.feature.mru.repository.MruRepository
import com.ralvolia.feature.weather.action.AppDrawerMruAppsInvoker
import io.ktor.util.pipeline.i_2

class AppDrawerViewModel(application: Application, mruRepository: MruRepository) :
    AndroidViewModel(application) {

    val showPredictionsLiveData = SettingsPrefs.instance.get(application).b.run {
        val prefEnabledLiveData = SharedPreferenceLiveData(
            this,
            "pref_app_drawer_show_predictions",
            true,
        )
        // Int.MAX_VALUE as the limit takes every MRU entry.
        val mruEntriesLiveData = mruRepository.getAllByLaunchTsLiveData(Int.MAX_VALUE)
            .map(AppDrawerMruAppsInvoker(this@AppDrawerViewModel, application))
        // Shown only when the preference is a Boolean true (default true) and the mapped MRU list
        // is non-empty.
        i_2.j(prefEnabledLiveData, mruEntriesLiveData) { showPredictions, items ->
            showPredictions is Boolean && showPredictions && items.isNotEmpty()
        }
    }
}
