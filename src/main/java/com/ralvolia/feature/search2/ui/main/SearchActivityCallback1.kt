/*
 * Implements one indexed callback whose fixed mode chooses what it does with its single argument.
 * The modes set up the uninstall suggestion dialog, answer yes-or-no questions about the item at
 * an adapter position, apply action-card loading results to the history adapter, or put the
 * sponsored posts title into a Bundle. Each branch casts the argument to the type that mode
 * expects, so a caller passing the wrong type gets a ClassCastException.
 */
package com.ralvolia.feature.search2.ui.main

import android.content.IntentFilter
import android.os.Bundle
import app.adapters.AlertDialogBuilder
import app.network.ConnectivityReceiver
import app.search.res.FeatureSearchStrings
import app.ui.list.EmptyItem
import app.ui.list.NativeAdItem
import app.ui.list.SectionTitleItem
import com.ralvolia.core.network.ErrorState
import com.ralvolia.core.network.Loading
import com.ralvolia.core.network.NetworkResult
import com.ralvolia.core.network.NetworkSuccess
import com.ralvolia.core.network.exception.NoNetworkException
import com.ralvolia.feature.notes.ui.NavigationCallbacks
import androidx.core.content.ContextCompat
import feature.items.AdapterItem
import search.items.CardItem
import search.items.CarouselRow
import timber.log.Timber

class SearchActivityCallback1(
    val activity: SearchActivity,
    val mode: Int,
) : (Any?) -> Any? {

    /**
     * Modes 0 to 7 are handled explicitly, and any other mode falls into the last branch, which
     * expects a Bundle.
     */
    override fun invoke(value: Any?): Any? = when (mode) {
        0 -> {
            val it = value as AlertDialogBuilder
            val activity = activity
            it.setMessage(activity.getString(FeatureSearchStrings.feature_search2_suggest_uninstall_dialog_message))
            com.bumptech.glide.c_2.Q(it, NavigationCallbacks(11))
            // The second action is a SearchActivitySupplier in mode 1, which logs the dialog
            // dismissal and launches OffboardingActivity through resultLauncher2.
            com.bumptech.glide.c_2.R(it, SearchActivitySupplier(activity, 1))
            Unit
        }
        1 -> {
            val it = value as Int
            val item = activity.resultsAdapter.getItem(it)
            // Ordinary result rows give true; section titles, native ads and carousels give false,
            // so a position holding a NativeAdItem returns false.
            if (item is SectionTitleItem || item is NativeAdItem || item is CarouselRow) { false } else { true }
        }
        2 -> {
            val actionsAdapter = activity.historyAdapter
            val result = value as NetworkResult<*>
            if (result is Loading) {
                Timber.d("onCreate: actions loading")
                // While loading, any data the result already carries is shown, or an empty list if
                // it has none.
                actionsAdapter.submitList(result.data as List<AdapterItem>? ?: emptyList())
            } else if (result is NetworkSuccess) {
                // The map casts every element to CardItem only to log its feature id, so a
                // non-CardItem element would throw here.
                Timber.d("onCreate: actions success, " + (result.data as Iterable<CardItem>).map { it.action.featureId })
                actionsAdapter.submitList(result.data as List<AdapterItem>)
                // After a successful load the suggestions list is scrolled back to its first card,
                // and this step is skipped if the binding or list is absent.
                val binding = activity.binding
                if (binding != null) {
                    val recyclerView = binding.suggestionsList
                    if (recyclerView != null) {
                        recyclerView.scrollToPosition(0)
                    }
                }
            } else if (result is ErrorState) {
                val tag2 = Timber.Forest
                tag2.e(result.error, "onCreate: actions error, " + result.error.message)
                // On error the adapter gets the list held in the result's request field, or an
                // empty list if it is null.
                actionsAdapter.submitList(result.request as List<AdapterItem>? ?: emptyList())
                // Only a NoNetworkException leads to a connectivity receiver; any other error is
                // just logged.
                if (result.error is NoNetworkException) {
                    val activity = activity
                    // A non-null networkReceiver means one is already in place, so repeated
                    // no-network errors do not register a second receiver.
                    if (activity.networkReceiver != null) {
                        tag2.d("registerNetworkConnectedReceiver: already registered")
                    } else {
                        tag2.d("registerNetworkConnectedReceiver: ")
                        // The receiver's callback is SearchActivitySupplier mode 2, which sets
                        // activityViewModel.loading to true and re-sends the current query so that
                        // content reloads.
                        val connectivityReceiver = ConnectivityReceiver(SearchActivitySupplier(activity, 2))
                        // Registration happens only while the receiver's connected flag is false,
                        // and the flag is then set to true.
                        if (!connectivityReceiver.connected) {
                            ContextCompat.registerReceiver(activity, connectivityReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"), ContextCompat.RECEIVER_EXPORTED)
                            connectivityReceiver.connected = true
                        }
                        activity.networkReceiver = connectivityReceiver
                    }
                }
            }
            Unit
        }
        // Modes 3 to 5 test the suggest adapter's item at the given position, and modes 6 and 7
        // test the results adapter's item.
        3 -> { val it = value as Int; activity.suggestAdapter.getItem(it) is SectionTitleItem }
        4 -> { val it = value as Int; activity.suggestAdapter.getItem(it) is NativeAdItem }
        5 -> { val it = value as Int; activity.suggestAdapter.getItem(it) is EmptyItem }
        6 -> { val it = value as Int; activity.resultsAdapter.getItem(it) is SectionTitleItem }
        7 -> { val it = value as Int; activity.resultsAdapter.getItem(it) is NativeAdItem }
        else -> {
            val it = value as Bundle
            val activity = activity
            // The sponsored posts section title is stored in the Bundle under the key "title".
            it.putString("title", com.amplitude.android.utilities.f_2.F(activity).a(FeatureSearchStrings.feature_search2_section_sponsored_posts_title) as String)
            Unit
        }
    }
}
