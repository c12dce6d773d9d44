/*
 * Adapts a collector of strings to receive requests, forwarding only each request's category and
 * dropping its page.
 */
package com.ralvolia.feature.wallpapers.ui

import kotlinx.coroutines.flow.FlowCollector

class CategoryCollector(
    val downstream: FlowCollector<String>
) : FlowCollector<WallpapersRequest> {
    override suspend fun emit(value: WallpapersRequest) {
        downstream.emit(value.category)
    }
}
