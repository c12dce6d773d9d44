/*
 * Exposes the view model's reset as a no-argument refresh callback.
 */
package com.ralvolia.feature.search3.ui.screen

private class NewsRefreshAction1(private val repository: NewsContentViewModel) : () -> Unit {

    override fun invoke() = repository.reset()
}
