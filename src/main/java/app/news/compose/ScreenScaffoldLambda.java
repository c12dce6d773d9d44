/*
 * Restartable composable body that replays a scaffold call with the captured navigator, modifier,
 * title, back handler, back flag, content and actions. Each invoke passes the stored defaults mask
 * through unchanged and recomputes the changed flags from the stored mask.
 */
package app.news.compose;

import androidx.compose.ui.Modifier;

import com.ralvolia.news.core.ui.navigation.NavRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenScaffoldLambda implements Function2 {
    public final androidx.compose.runtime.internal.ComposableLambda actions;
    public final Function3 content;
    public final int defaultsMask;
    public final Function0 onBackClick;
    public final boolean showBack;
    public final Modifier modifier;
    public final String title;
    public final NavRoute navigator;
    public final int changedMask;

    public ScreenScaffoldLambda(NavRoute navigator, Modifier modifier, String title, Function0 onBackClick, boolean showBack, Function3 content, androidx.compose.runtime.internal.ComposableLambda actions, final int changedMask, final int defaultsMask) {
        this.navigator = navigator;
        this.modifier = modifier;
        this.title = title;
        this.onBackClick = onBackClick;
        this.showBack = showBack;
        this.content = content;
        this.actions = actions;
        this.changedMask = changedMask;
        this.defaultsMask = defaultsMask;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        // Bit 0 is set before calling updateChangedFlags. For example, a stored changedMask of 6
        // becomes 7, and 0 becomes 1.
        final int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedMask | 0x1);
        // Arguments follow the constructor's order, with the composer and the recomputed flags
        // placed before defaultsMask; actions is passed cast to Function3.
        org.slf4j.helpers.g_2.l(this.navigator, this.modifier, this.title, this.onBackClick, this.showBack, this.content, (Function3) this.actions, composer, changed, this.defaultsMask);
        return Unit.INSTANCE;
    }
}
