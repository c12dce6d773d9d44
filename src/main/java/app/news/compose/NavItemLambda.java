package app.news.compose;

import androidx.compose.material3.h1_2;
import androidx.compose.runtime.p_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Works like the icon branches of NewsNavLambda, but with resources supplied by the caller.
 */
public final class NavItemLambda implements Function2 {
    public final int iconRes;
    public final int labelRes;

    public NavItemLambda(final int iconRes, final int labelRes) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final androidx.compose.runtime.l_2 composer = (androidx.compose.runtime.l_2) o;
        p_2 composerImpl;
        // Drawing is skipped only when the low bits of o2 are 2 and B() holds. For example o2 = 6
        // gives 6 & 3 = 2.
        if ((((Number) o2).intValue() & 0x3) == 0x2 && (composerImpl = (p_2) composer).B()) {
            composerImpl.T();
        } else {
            h1_2.a(io.ktor.util.pipeline.i_2.F(this.iconRes, composer, 0), org.slf4j.helpers.g_2.n0(composer, this.labelRes), null, 0L, composer, 0, 12);
        }
        return Unit.INSTANCE;
    }
}
