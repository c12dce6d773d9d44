/*
 * Shows one configured offer grid with its title, optional ad slots before and after it, and the
 * offers loaded by a view model keyed to the grid's id. The view model's state decides what
 * appears: placeholder cells while loading, the grid on success, and nothing on error or an empty
 * result. Before the grid content is built, the column count is narrowed to the number of offers.
 */
package app.offers

import android.support.v4.media.session.j
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import locals.LocalContentPadding
import app.util3.CommonUtils
import com.ralvolia.core.search.data.model.CpaOffer
import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2.nullIfEmpty
import com.ralvolia.core.ui.state.ErrorUiState
import com.ralvolia.core.ui.state.LoadingState
import com.ralvolia.core.ui.state.UiStateSuccess
import com.ralvolia.feature.search3.data.model.CpaOfferGrid
import com.ralvolia.feature.search3.ui.components.misc.TitledRow
import com.ralvolia.feature.search3.ui.screen.SearchScreenState
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.parameter.ParametersHolder
import app.ads.DeferredAction

@Composable
fun showOfferGrid(
    cpaOfferGrid: CpaOfferGrid,
    placement: String = "search",
    viewModel: CpaOffersViewModel = koinViewModel(
        key = cpaOfferGrid.id,
        parameters = { DeferredAction(cpaOfferGrid, 17)() as ParametersHolder }
    ),
    viewModelSearch: SearchScreenState = koinViewModel()
) {
    val state = viewModel.state.collectAsState().value
    // While loading, the grid is filled with count copies of CpaOffer.EMPTY as placeholders. A
    // null or empty success result returns early, and so does any error, so the composable draws
    // nothing, not even the title.
    val offers = when (state) {
        is LoadingState -> List(cpaOfferGrid.count) { CpaOffer.EMPTY }
        is UiStateSuccess -> {
            CommonUtils.unwrapState(state)?.nullIfEmpty() ?: return
        }

        is ErrorUiState -> return
    }
    // There are never more columns than offers. With 2 offers and 4 columns, spanCount is 2, so
    // both cells share the full width instead of leaving two empty boxes.
    val spanCount = if (offers.size < cpaOfferGrid.columns) offers.size else cpaOfferGrid.columns
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(LocalContentPadding.current.itemSpacing)
    ) {
        // adBefore and adAfter are handed to j only when they are non-null.
        cpaOfferGrid.adBefore?.let { j(it, 0) }
        TitledRow(
            title = cpaOfferGrid.title,
            content = {
                Card(content = CpaOfferGridContent(cpaOfferGrid, offers, spanCount, viewModelSearch))
            }
        )
        cpaOfferGrid.adAfter?.let { j(it, 0) }
    }
}
