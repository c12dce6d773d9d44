/*
 * On each true value, moves the activity's pendingRequest into the view model's query and clears
 * it; a false value leaves a pending request waiting.
 */
package com.ralvolia.feature.search2.ui.posts

import kotlinx.coroutines.flow.FlowCollector

class RequestCollector(private val activity: SponsoredPostsActivity) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value && activity.pendingRequest != null) {
            val request = activity.pendingRequest!!
            // Only push the request when it differs from the current one
            if (activity.requestHolder.query.value != request) {
                activity.requestHolder.query.value = request
            }
            activity.pendingRequest = null
        }
    }
}
