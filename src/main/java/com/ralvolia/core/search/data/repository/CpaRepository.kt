/*
 * Declares four loaders, each returning a Flow of Resource over a nullable payload, so a loaded
 * result may still carry no data.
 */
package com.ralvolia.core.search.data.repository

import com.ralvolia.core.result.Resource
import com.ralvolia.core.search.data.model.CpaAppDetails
import com.ralvolia.core.search.data.model.CpaCategoryItems
import com.ralvolia.core.search.data.model.CpaOffer
import com.ralvolia.core.search.data.model.CpaOffers
import kotlinx.coroutines.flow.Flow

/**
 * CPA (app install) offers: the drawer list, app details, categories and the paged market.
 */
interface CpaRepository {
    fun getCpaDrawer(results: Int, screenName: String): Flow<Resource<CpaOffers?>>

    fun getAppDetails(url: String): Flow<Resource<CpaAppDetails?>>

    fun getCategories(): Flow<Resource<CpaCategoryItems?>>

    /**
     * Unlike getCpaDrawer, this yields a plain list of CpaOffer rather than the CpaOffers wrapper.
     */
    fun getMarket(screenName: String, categoryId: Int): Flow<Resource<List<CpaOffer>?>>
}
