package com.ralvolia.feature.cpa.ui.vm

import com.ralvolia.core.search.data.model.CpaOffer
import com.ralvolia.feature.cpa.installs.model.CpaInstallEntity

/**
 * Stores the offer's id and appId as an install record.
 */
internal suspend fun CpaInstallsViewModel.startTrackingInstall(offer: CpaOffer) {
    val cpaInstallEntity = CpaInstallEntity(id = offer.id, appId = offer.appId)
    dao.saveInstall(cpaInstallEntity)
}
