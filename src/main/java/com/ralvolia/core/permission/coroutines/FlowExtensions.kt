package com.ralvolia.core.permission.coroutines

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import permission.AdDismissCallback

/**
 * Flow of lists for the provided [AdDismissCallback].
 * @return [Flow] of lists; collecting it fails with a [NullPointerException]
 */
internal fun AdDismissCallback?.flow(): Flow<List<Any>> {
    return channelFlow {
        // No callback is ever attached to this flow, so collection fails right away
        throw NullPointerException()
    }
}
