/*
 * Exposes action cards from providers resolved through Koin as LiveData, driven by the loading
 * flag. While the flag is true, an empty Loading state is emitted and the flag is then cleared.
 * Clearing the flag switches to a block that asks each provider for a card, drops failures, and
 * wraps each card in its list item. Setting loading back to true repeats the cycle and reloads the
 * cards.
 */
package com.ralvolia.feature.search2.ui.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.ralvolia.core.network.Loading
import com.ralvolia.core.network.NetworkResult
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.feature.search.api.action.ActionCard
import app.action.ActionCardProvider
import com.ralvolia.feature.search2.di.SearchActionCardProviders
import app.input.KoinContainer
import app.di3.KoinOwner
import search.items.CardItem
import search.items.FullBleedActionCardItem
import search.items.IconActionCardItem
import search.items.WeatherActionCardItem
import app.keys.TypeKey
import koin.KoinApp

internal class SearchActionsViewModel : ViewModel(), KoinOwner {
    /**
     * The provider list is looked up under the SearchActionCardProviders type key on first access,
     * once, with synchronized initialisation.
     */
    val cardProviders: List<ActionCardProvider> by TypeKey(SearchActionCardProviders::class).let { key ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            getKoin().get<List<ActionCardProvider>>(key)
        }
    }

    /**
     * Starts true, so the first observer sees the loading state before any provider runs.
     */
    val loading = MutableLiveData(true)

    // While loading, an empty loading state is emitted and the flag is cleared, which switches to loading the cards
    val actionCards = loading.switchMap { isLoading ->
        if (isLoading)
            liveData<NetworkResult<List<CardItem>>> {
                emit(Loading(emptyList()))

                // The liveData builder runs on the main thread by default, so the value can be set
                // directly here.
                loading.value = false
            }
        else
            liveData<NetworkResult<List<CardItem>>> {
                // A provider that throws or returns null is skipped, so one failing card does not
                // hide the others.
                val actionCards = cardProviders.mapNotNullTo(mutableListOf()) {
                    try{
                        it.provideActionCard()
                    } catch (e: Throwable) {
                        null
                    }
                }

                emit(
                    NetworkSuccess(
                    actionCards.map {
                    when (it) {
                        is ActionCard.Icon -> IconActionCardItem(it)
                        is ActionCard.FullBleed -> FullBleedActionCardItem(it)
                        is ActionCard.Weather -> WeatherActionCardItem(it)
                    }
                }))
            }
    }

    /**
     * Each call resolves the Koin instance from KoinContainer.current().
     */
    override fun getKoin(): KoinApp = KoinContainer.current()
}
