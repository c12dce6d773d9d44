/*
 * Forwards a chosen location to the view model's selectLocation.
 */
package com.ralvolia.news.core.ui.compose.location

import velreno.VelreNo

internal suspend fun selectLocationAction(articlesViewModel: PreviewArticlesViewModel, location: VelreNo) {
    articlesViewModel.selectLocation(location)
}
