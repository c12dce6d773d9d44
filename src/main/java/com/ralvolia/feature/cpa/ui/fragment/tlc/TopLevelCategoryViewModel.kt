/*
 * Gathers all pages of market offers for one category by calling the offers API in a loop, then
 * drops repeated appIds. Each reply's endResult and resultId feed the next request.
 */
package com.ralvolia.feature.cpa.ui.fragment.tlc

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.ralvolia.core.search.data.model.CpaOffer
import com.ralvolia.core.search.data.model.CpaOffers
import cpa.offers.CpaOffersController
import timber.log.Timber

class TopLevelCategoryViewModel(
    application: Application,
    val cpaOffersRepository: CpaOffersController,
) : AndroidViewModel(application) {

    suspend fun getOffers(category: Int): List<CpaOffer> {
        val offers = mutableListOf<CpaOffer>()

        // Start index of the next page, so a reply with endResult 20 makes the next request start
        // from 21.
        var currentLoad = 1
        var resultId: String? = null
        do {
            val request = runCatching {
                cpaOffersRepository.cpaOffersService.api.loadMarketOffers(
                    screenName = "market",
                    categoryId = category,
                    startFrom = currentLoad,
                    resultId = resultId
                ).body()
            }
            // Failures are only logged, and the null body then ends the loop, so the offers
            // gathered so far are returned.
            request.onFailure{ Timber.e(it, "getOffers: ${it.message}") }
            val body: CpaOffers? = request.getOrNull()
            body?.offers?.let { offers.addAll(it) }
            if (body?.hasMoreResults == true) {
                currentLoad = body.endResult + 1
                // Paging also stops when more results are reported but the resultId is null or
                // empty.
                resultId = body.resultId
            } else {
                resultId = null
            }
        } while (!resultId.isNullOrEmpty())

        // Keeps the first offer seen for each appId, in page order.
        return offers.distinctBy(CpaOffer::appId)
    }
}
