/*
 * Captures a CPA offer list, its query, the view model and the screen state, and on each invoke
 * with a Composer and an Integer hands them to OffersScreen.INSTANCE.offerList. All three branches
 * of the kind switch make the identical call, so kind has no effect on the result.
 */
package app.offers;

import androidx.compose.runtime.Composer;

import com.ralvolia.feature.search3.data.model.CpaOfferList;
import com.ralvolia.feature.search3.ui.screen.SearchScreenState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CpaOfferListContent implements Function2 {
    public final int kind;
    public final CpaOfferList list;
    public final String query;
    public final CpaOffersViewModel callbacks;
    public final SearchScreenState screenState;

    /**
     * Only the last int is kept as kind; the fifth argument is dropped.
     */
    public CpaOfferListContent(CpaOfferList cpaOfferList, String str, CpaOffersViewModel viewModel, SearchScreenState searchScreenState, int i, int i2) {
        this.kind = i2;
        this.list = cpaOfferList;
        this.query = str;
        this.callbacks = viewModel;
        this.screenState = searchScreenState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The Integer cast with getClass above throws on a null or non-Integer second
                // argument; its value is then discarded and updateChangedFlags(1) is used as the
                // changed mask.
                int i = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                OffersScreen.INSTANCE.offerList(list, query, callbacks, screenState, composer, i, 0);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                OffersScreen.INSTANCE.offerList(list, query, callbacks, screenState, composer2, i2, 0);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
                OffersScreen.INSTANCE.offerList(list, query, callbacks, screenState, composer3, i3, 0);
                return Unit.INSTANCE;
        }
    }
}
