/*
 * Wraps a CPA offer grid, its query, the view model and the screen state into a two-argument
 * function that a Compose caller invokes with a Composer and an Integer. Each call passes those
 * captured values to CpaOfferGridSectionKt.showOfferGrid and returns Unit. The kind field selects
 * a switch branch, but all three branches make the same call, so its value does not change what is
 * drawn.
 */
package app.offers;

import androidx.compose.runtime.Composer;

import com.ralvolia.feature.search3.data.model.CpaOfferGrid;
import com.ralvolia.feature.search3.ui.screen.SearchScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CpaOfferGridContent implements Function2 {
    public final int kind;
    public final CpaOfferGrid grid;
    public final String query;
    public final CpaOffersViewModel callbacks;
    public final SearchScreenState screenState;

    /**
     * The fifth int argument is not stored; only the sixth becomes kind.
     */
    public CpaOfferGridContent(CpaOfferGrid grid, String str, CpaOffersViewModel viewModel, SearchScreenState searchScreenState, int i, int i2) {
        this.kind = i2;
        this.grid = grid;
        this.query = str;
        this.callbacks = viewModel;
        this.screenState = searchScreenState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Any kind other than 0 or 1, including negatives, falls to default, which does the same
        // work as the numbered cases.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The getClass line above throws if the second argument is null or not an Integer.
                // Its value is otherwise ignored, and updateChangedFlags(1) is passed instead.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                // The trailing 0 is passed unchanged as the last argument in every branch.
                CpaOfferGridSectionKt.showOfferGrid(grid, query, callbacks, screenState, composer, changed, 0);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                CpaOfferGridSectionKt.showOfferGrid(grid, query, callbacks, screenState, composer2, changed2, 0);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                CpaOfferGridSectionKt.showOfferGrid(grid, query, callbacks, screenState, composer3, changed3, 0);
                return Unit.INSTANCE;
        }
    }
}
