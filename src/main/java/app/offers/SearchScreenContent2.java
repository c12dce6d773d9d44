/*
 * One Function2 type serving two composable bodies, chosen by which constructor ran. Kind 0 places
 * an offer grid inside SearchComponentsKt.Container, with horizontal padding taken through
 * ContentPaddingLocal and colors and shape from material3 helpers, and a CpaOfferGridContent2 as
 * the inner body. Kind 1 acts only for index 1, showing AnimatedSearchVisibility for the pager's
 * current page with a cached PagerScrollEffect. The three Object fields hold different types per
 * kind, so the casts in invoke rely on each constructor's pairing.
 */
package app.offers;

import androidx.compose.foundation.layout.H0_2;
import androidx.compose.material3.C;
import androidx.compose.material3.Q_2;
import androidx.compose.material3.T_2;
import androidx.compose.runtime.B;
import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.q_2;
import androidx.compose.ui.t_2;

import com.ralvolia.feature.search3.data.model.ContentPadding;
import com.ralvolia.feature.search3.data.model.CpaOfferGrid;
import com.ralvolia.feature.search3.ui.components.misc.SearchComponentsKt;
import com.ralvolia.feature.search3.ui.screen.PagerScrollEffect;
import com.ralvolia.feature.search3.ui.screen.SearchScreenContentKt;
import com.ralvolia.feature.search3.ui.screen.SearchScreenState;
import com.ralvolia.feature.search2_alt.ui.main.SearchRequest;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.locals.ContentPaddingLocal;

public final class SearchScreenContent2 implements Function2 {
    public final int kind;
    public final int index;
    /**
     * Holds the CpaOfferGrid for kind 0 and the pager b_2 for kind 1.
     */
    public final Object offers;
    /**
     * Holds the item List for kind 0 and the CoroutineScope for kind 1.
     */
    public final Object scope;
    /**
     * Holds the SearchScreenState for kind 0 and an h0_2 whose value is a SearchRequest for kind
     * 1.
     */
    public final Object uiState;

    /**
     * Sets kind to 1, which invoke handles in its default branch.
     */
    public SearchScreenContent2(int i, androidx.compose.foundation.pager.b_2 b_2Var, CoroutineScope coroutineScope, h0_2 state) {
        this.kind = 1;
        this.index = i;
        this.offers = b_2Var;
        this.scope = coroutineScope;
        this.uiState = state;
    }

    /**
     * Sets kind to 0, the grid branch.
     */
    public SearchScreenContent2(CpaOfferGrid grid, List items, int i, SearchScreenState searchScreenState) {
        this.kind = 0;
        this.offers = grid;
        this.scope = items;
        this.index = i;
        this.uiState = searchScreenState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !((ComposerImpl) composer).B()) {
                    t_2 modifier = H0_2.c(q_2.a, 1.0f);
                    B contentPadding = ContentPaddingLocal.local;
                    ComposerImpl impl = (ComposerImpl) composer;
                    // The horizontal inset is read through ContentPaddingLocal as a ContentPadding
                    // and passed on with a vertical value of 0.
                    float horizontal = ((ContentPadding) impl.k(contentPadding)).getHorizontal_D9Ej5fM();
                    t_2 padded = androidx.compose.foundation.layout.b_2.u(modifier, horizontal, 0.0f, 2);
                    androidx.compose.material3.B colors = androidx.compose.material3.e_2.u(((Q_2) impl.k(T_2.a)).p, 0L, impl, 0, 14);
                    C shape = androidx.compose.material3.e_2.E();
                    CpaOfferGrid grid = (CpaOfferGrid) offers;
                    List items = (List) scope;
                    SearchScreenState state = (SearchScreenState) uiState;
                    int index = this.index;
                    // The inner CpaOfferGridContent2 carries the index, grid, items and state, so
                    // the grid contents come from the same values this object was built with.
                    SearchComponentsKt.Container(padded, null, colors, shape,
                            androidx.compose.runtime.internal.b_2.e(1122463927, new CpaOfferGridContent2(index, 0, grid, items, state), impl), impl,
                            24576, 2);
                } else {
                    ((ComposerImpl) obj).T();
                }
                return Unit.INSTANCE;

            default:
                Composer composer2 = (Composer) obj;
                int bits = ((Number) obj2).intValue();
                CoroutineScope scope = (CoroutineScope) this.scope;
                androidx.compose.foundation.pager.b_2 pagerState = (androidx.compose.foundation.pager.b_2) this.offers;
                if ((bits & 3) != 2 || !((ComposerImpl) composer2).B()) {
                    int index = this.index;
                    boolean visible = true;
                    // Any index other than 1 draws nothing here and the call just returns Unit.
                    if (index == 1) {
                        // The search UI is hidden whenever the current SearchRequest carries a
                        // non-null query; with a null query visible stays true.
                        if (((SearchRequest) ((h0_2) this.uiState).getValue()).query != null) {
                            visible = false;
                        }
                        int page = pagerState.j();
                        ComposerImpl impl = (ComposerImpl) composer2;
                        // The a0 call here and p(false) below enclose the cached-value lookup, so
                        // they must stay paired and in this order.
                        impl.a0(-1986010386);
                        boolean changed = impl.i(scope) | impl.g(pagerState);
                        Object rememberedValue = impl.N();
                        // A new PagerScrollEffect is built and stored through l0 when i on the
                        // scope or g on the pager state returns true, or N returns k.a; otherwise
                        // the stored one is reused.
                        if (changed || rememberedValue == androidx.compose.runtime.k.a) {
                            rememberedValue = new PagerScrollEffect(scope, pagerState);
                            impl.l0(rememberedValue);
                        }
                        Function2 function = (Function2) rememberedValue;
                        impl.p(false);
                        // The page comes from pagerState.j() and is passed along with the
                        // visibility flag and the cached effect.
                        SearchScreenContentKt.AnimatedSearchVisibility(page, 0, impl, function, visible);
                    }
                } else {
                    ((ComposerImpl) obj).T();
                }
                return Unit.INSTANCE;
        }
    }
}
