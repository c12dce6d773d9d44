package com.ralvolia.feature.cpa.ui.vm

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.ralvolia.core.network.NetworkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import okhttp3.OkHttpClient

/**
 * Loads the content page of a CPA offer.
 */
class CpaOfferViewModel(application: Application, val client: OkHttpClient) : AndroidViewModel(application) {

    /** Loading first, then the offer content at [link] or the error. */
    fun getCpaOfferContentFlow(link: String): Flow<NetworkResult<*>> = channelFlow {
        this.getCpaOfferContentFlow(link, this@CpaOfferViewModel)
    }
}
