/*
 * Emits Loading, awaits the given fetch, then emits NetworkSuccess with the body or an ErrorState.
 */
package com.ralvolia.feature.cpa.ui.vm

import androidx.lifecycle.LiveDataScope
import com.ralvolia.core.network.ErrorState
import com.ralvolia.core.network.Loading
import com.ralvolia.core.network.NetworkResult
import com.ralvolia.core.network.NetworkSuccess
import retrofit2.Response

internal suspend fun LiveDataScope<NetworkResult<*>>.getCategories(
    fetchCategories: suspend () -> Response<List<*>>
) {
    emit(Loading(emptyList<Any>()))
    val response = fetchCategories()
    val categories = response.body()
    // An unsuccessful call or an empty category list is reported as an error
    if (response.isSuccessful && !categories.isNullOrEmpty()) {
        emit(NetworkSuccess(categories))
    } else {
        // The error carries the reply's HTTP status message, so a 200 reply with an empty list
        // still becomes an error.
        emit(ErrorState(RuntimeException(response.message()), null))
    }
}
