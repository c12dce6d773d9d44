package com.ralvolia.feature.cpa.ui.vm

import com.ralvolia.core.search.data.model.CpaOffer
import com.ralvolia.feature.cpa.installs.model.CpaInstallEntity

/**
 * Stores the offer's id and appId (its package name) as an install record, stamped with the
 * click time.
 */
internal suspend fun CpaInstallsViewModel.startTrackingInstall(offer: CpaOffer) {
    val cpaInstallEntity = CpaInstallEntity(id = offer.id, packageName = offer.appId)
    dao.insertOrReplace(cpaInstallEntity)
}
