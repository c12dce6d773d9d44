package com.ralvolia.feature.cpa.ui.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.core.search.data.model.CpaOffer
import com.ralvolia.feature.cpa.installs.CpaInstallDao
import com.ralvolia.feature.cpa.installs.CpaInstallsDatabase
import kotlinx.coroutines.launch

/**
 * Records the CPA offers the user clicked through to the store, so that their installs can be
 * tracked later.
 */
class CpaInstallsViewModel(application: Application, database: CpaInstallsDatabase) : AndroidViewModel(application) {

    val dao: CpaInstallDao = database.cpaInstallDao()

    /** Stores a click record for [offer] in the background. */
    fun recordOfferClick(offer: CpaOffer) {
        viewModelScope.launch { startTrackingInstall(offer) }
    }
}
