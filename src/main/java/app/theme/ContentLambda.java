/*
 * Function2 wrapper whose mode, set by the constructor that ran, chooses between
 * ViewUtils2.ThemedContainer and SearchScreenContentKt.AnimatedSearchVisibility, each called with
 * the stored flag, the stored content and the composer passed in.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ralvolia.core.ui.recyclerview.loop.helpers.ViewUtils2;
import com.ralvolia.feature.search3.ui.screen.SearchScreenContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// --------------------------------------------------------------------------
// Composable lambda with two targets chosen by mode: mode 0 renders the
// themed container, mode 1 the animated search visibility content.
// --------------------------------------------------------------------------
public final class ContentLambda implements Function2 {

    public final int mode;
    public final boolean flag;
    public final Function2 content;
    /**
     * In mode 0 these feed the changed flags for ThemedContainer; in mode 1 they go to
     * AnimatedSearchVisibility as a plain argument.
     */
    public final int flags;

    public ContentLambda(boolean flag, androidx.compose.runtime.internal.ComposableLambda content, int flags) {
        this.mode = 0;
        this.flag = flag;
        this.content = content;
        this.flags = flags;
    }

    /**
     * The trailing int is ignored; it only gives this constructor a signature distinct from the
     * mode 0 one.
     */
    public ContentLambda(boolean flag, Function2 content, int flags, int unused) {
        this.mode = 1;
        this.flag = flag;
        this.flags = flags;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            case 0: {
                // This cast holds because only the mode 0 constructor reaches this branch, and it
                // stores content as a ComposableLambda.
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) this.content;
                Composer composer = (Composer) p1;
                // Sets bit 1 in the stored flags before calling updateChangedFlags, whereas mode 1
                // passes just 1.
                int i = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ViewUtils2.ThemedContainer(flag, (Function2) content, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p1;
                int i = RecomposeScopeImplKt.updateChangedFlags(1);
                SearchScreenContentKt.AnimatedSearchVisibility(flag, flags, content, composer, i);
                return Unit.INSTANCE;
            }
        }
    }
}
