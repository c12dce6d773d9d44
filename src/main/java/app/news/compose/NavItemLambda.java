/*
 * Composable content that draws an icon from the drawable resource iconRes and passes alongside it
 * a value built from the string resource labelRes.
 */
package app.news.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.ralvolia.core.ui.compose.JavaComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavItemLambda implements Function2 {
    public final int iconRes;
    public final int labelRes;

    public NavItemLambda(final int iconRes, final int labelRes) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        Composer composerImpl;
        // Skips when the low two bits of the changed argument equal 2 and the composer allows
        // skipping. For example, 6 & 3 is 2 and may skip, while 1 & 3 is 1 and always draws.
        if ((((Number) o2).intValue() & 0x3) == 0x2 && (composerImpl = composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            JavaComposables.PainterIcon(PainterResources_androidKt.painterResource(this.iconRes, composer, 0), org.slf4j.helpers.g_2.n0(composer, this.labelRes), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
