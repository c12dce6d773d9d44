package app.news.compose;

import androidx.compose.ui.t_2;

import com.ralvolia.news.core.ui.navigation.NavRoute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Holds every argument of one g_2.l call so each invocation repeats that call unchanged.
 */
public final class ScreenScaffoldLambda implements Function2 {
    public final androidx.compose.runtime.internal.a_2 actions;
    public final Function3 content;
    public final int defaultsMask;
    public final Function0 onBackClick;
    public final boolean showBack;
    public final t_2 modifier;
    public final String title;
    public final NavRoute navigator;
    public final int changedMask;

    public ScreenScaffoldLambda(NavRoute navigator, t_2 modifier, String title, Function0 onBackClick, boolean showBack, Function3 content, androidx.compose.runtime.internal.a_2 actions, final int changedMask, final int defaultsMask) {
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
        final androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) o;
        // Bit 0 is always set before conversion. For example changedMask 6 becomes 7.
        final int changed = androidx.compose.runtime.c_2.C(this.changedMask | 0x1);
        // defaultsMask is passed through unchanged, unlike changedMask.
        org.slf4j.helpers.g_2.l(this.navigator, this.modifier, this.title, this.onBackClick, this.showBack, this.content, this.actions, composer, changed, this.defaultsMask);
        return Unit.INSTANCE;
    }
}
