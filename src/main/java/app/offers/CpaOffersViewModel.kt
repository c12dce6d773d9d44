/*
 * Exposes a screen's CPA offers as a StateFlow: it asks the repository for twice the page size,
 * drops each offer for which g_2.Z returns true, and keeps at most pageSize of the rest. The
 * upstream work runs on Dispatchers.IO, and the state starts as Loading with an empty list.
 */
package app.offers

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralvolia.core.result.mapResultCatching
import com.ralvolia.core.search.data.model.CpaOffer
import com.ralvolia.core.search.data.model.CpaOffers
import com.ralvolia.core.search.data.repository.CpaRepository
import com.ralvolia.core.search.data.repository.CpaRepositoryImpl
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.resultAsUiStateCatching
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import org.slf4j.helpers.g_2

class CpaOffersViewModel(appContext: Context, cpaRepository: CpaRepository, screenName: String, pageSize: Int) : ViewModel() {

    /**
     * The cast throws if cpaRepository is any other implementation. With pageSize 10, 20 offers
     * are requested, and fewer than 10 remain if more than 10 are filtered out.
     */
    private val fetchOffers = (cpaRepository as CpaRepositoryImpl).getOffers(pageSize * 2, screenName)
    val state = fetchOffers.mapResultCatching { offers: CpaOffers ->
        offers.offers.filterNot { offer: CpaOffer ->
            g_2.Z(appContext.packageManager, offer.appId)
        }.take(n = pageSize)
    }.resultAsUiStateCatching().flowOn(context = Dispatchers.IO).stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = LoadingState(emptyList())
    )
}
