/*
 * Composable that renders the string resource textRes with JavaComposables.Text. Kinds 0 and 1
 * make the same call, and any other kind also passes a colour from ViewUtils2.intToColor(12) with
 * different trailing flags. Every branch skips instead of drawing when the changed flags allow it.
 */
package app.news.compose;

import androidx.compose.runtime.Composer;

import com.ralvolia.core.ui.compose.JavaComposables;

import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    public final int kind;
    public final int textRes;

    /**
     * The first argument is the resource ID and the second is the kind, the reverse of the field
     * order.
     */
    public TextLambda(int n, int kind) {
        this.kind = kind;
        this.textRes = n;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0 -> {
                Composer composer = (Composer) p1;
                Composer composerImpl;
                Unit value;
                // Skip test: the low two bits of p2 equal 2 and the composer reports skipping. For
                // example, p2 = 10 gives 10 & 3 = 2 and may skip, while p2 = 3 gives 3 and always
                // draws.
                if ((((Number) p2).intValue() & 0x3) == 0x2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                    value = Unit.INSTANCE;
                } else {
                    JavaComposables.Text(org.slf4j.helpers.g_2.n0(composer, textRes), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    value = Unit.INSTANCE;
                }
                return value;
            }
            case 1 -> {
                Composer composer = (Composer) p1;
                Composer composerImpl;
                Unit value;
                if ((((Number) p2).intValue() & 0x3) == 0x2 && (composerImpl = composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                    value = Unit.INSTANCE;
                } else {
                    JavaComposables.Text(org.slf4j.helpers.g_2.n0(composer, textRes), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    value = Unit.INSTANCE;
                }
                return value;
            }
            default -> {
                Composer composer = (Composer) p1;
                Composer composerImpl;
                // The same test, written the other way round: draw unless both skip conditions
                // hold.
                if ((((Number) p2).intValue() & 0x3) != 0x2 || !(composerImpl = composer).getSkipping()) {
                    // ViewUtils2.intToColor(12) fills the fourth Text argument, which the other
                    // branches leave as 0L, and the last flag arguments are 3072 and 131062
                    // instead of 0 and 131070.
                    JavaComposables.Text(org.slf4j.helpers.g_2.n0(composer, textRes), null, 0L, ViewUtils2.intToColor(12), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
