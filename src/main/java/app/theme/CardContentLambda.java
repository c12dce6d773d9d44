/*
 * Function2 wrapper that, unless Compose can skip it, forwards its stored colors and content
 * together with the composer to r1_2.a; the mode picks which extra arguments go with them.
 */
package app.theme;

import androidx.compose.material3.Q_2;
import androidx.compose.material3.r1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// --------------------------------------------------------------------------
// Composable lambda that applies the theme with the given colors around the
// content; mode 0 also passes the custom typography.
// --------------------------------------------------------------------------
public final class CardContentLambda implements Function2 {

    /**
     * 0 selects the branch that passes TextStyles.typography; any other value takes the default
     * branch.
     */
    public final int mode;
    public final Q_2 colors;
    public final androidx.compose.runtime.internal.a_2 content;

    public CardContentLambda(Q_2 colors, androidx.compose.runtime.internal.a_2 content, int mode) {
        this.mode = mode;
        this.colors = colors;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) p1;
                ComposerImpl composerImpl;
                // When the low two bits of the changed flags equal 2 and the composer reports
                // skipping, the group is skipped; the ComposerImpl cast runs only once the bits
                // match, and it then fails for any other Composer type.
                if ((((Number)p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    r1_2.a(colors, null, TextStyles.typography,
                            content, composer, 384, 2);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                ComposerImpl composerImpl;
                if ((((Number)p2).intValue() & 3) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
                    composerImpl.skipToGroupEnd();
                } else {
                    // Passes null for the typography slot and different trailing int arguments
                    // than mode 0.
                    r1_2.a(colors, null, null,
                            content, composer, 0, 6);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
