/*
 * Serves as a no-argument callback whose only effect is setting the view model's isLoaded flag.
 */
package com.ralvolia.feature.search3.ui.screen

private class MoreContentCancelDownload(
    private val viewModel: MoreViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.isLoaded = true
    }
}
