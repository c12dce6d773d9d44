/*
 * Loads the explore data once per view-model instance through a liveData builder that emits
 * Loading, then either an ErrorState or a NetworkSuccess holding ExploreUiState. The calls run one
 * after another in the same coroutine: drawer offers for the carousel, then the category list,
 * then market offers for up to two categories.
 */
package com.ralvolia.feature.cpa.ui.fragment.explore

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.liveData
import com.ralvolia.core.network.ErrorState
import com.ralvolia.core.network.Loading
import com.ralvolia.core.network.NetworkSuccess
import cpa.offers.CpaOffersController

class ExploreViewModel(
    application: Application, private val cpaOffersRepository: CpaOffersController
) : AndroidViewModel(application) {
    val uiState = liveData {
        emit(Loading(null))
        // This call is guarded. A failure here ends as an error state.
        val offers = runCatching {
            cpaOffersRepository.cpaOffersService.api.loadDrawerOffers(50).body()
        }

        // Keeps only offers rated at least 4.5 with a non-empty featured image, up to five. If
        // none qualify, or the body was missing, the stream ends with an error whose cause is the
        // load's exception when there was one.
        val topRated = offers.getOrNull()?.offers
            ?.filter { it.rating >= 4.5 && it.featuredImage.isNotEmpty() }
            ?.take(5)
        if (topRated.isNullOrEmpty()) {
            emit(ErrorState(RuntimeException(offers.exceptionOrNull()), null))
            return@liveData
        }
        val categoriesResponse = runCatching {
            cpaOffersRepository.cpaOffersService.api.getCategories()
        }.getOrElse {
            emit(ErrorState(RuntimeException(it), null))
            return@liveData
        }
        // Only categories named exactly Game and App are kept, in that order, and a missing one is
        // skipped. Whichever of them is found first starts selected. A section whose offer load
        // throws is dropped without failing the screen.
        val categories = categoriesResponse.body()?.let { categories ->
            listOfNotNull(
                categories.firstOrNull { it.name == "Game" },
                categories.firstOrNull { it.name == "App" }
            ).mapIndexedNotNull { index, category ->
                runCatching {
                    // A non-numeric id makes toInt throw, and the runCatching around this turns
                    // that into a dropped section. Each section holds at most 24 offers.
                    CategorySection(
                        category,
                        cpaOffersRepository.cpaOffersService.api.loadMarketOffers(
                            "market", category.id.toInt(), 0, null
                        ).body()?.offers?.take(24) ?: listOf()
                    ).apply { selected = index == 0 }
                }.getOrNull()
            }
        } ?: listOf()
        emit(
            NetworkSuccess(
                ExploreUiState(
                    offers = topRated,
                    categories = categories
                )
            )
        )
    }
}
