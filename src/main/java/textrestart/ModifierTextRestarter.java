package textrestart;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.ralvolia.feature.notes.ui.NoteListComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restarts a composable of a modifier and a text (the notes list's SectionHeader) with the
 * arguments of its last composition; the caller's flags go back with bit 0 set, the default bits
 * as they were.
 */
public final class ModifierTextRestarter implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final int changed;
    public final int defaults;
    public final int kind;

    public ModifierTextRestarter(Modifier modifier, String text, int changed, int defaults, int kind) {
        this.modifier = modifier;
        this.text = text;
        this.changed = changed;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        NoteListComposablesKt.SectionHeader(modifier, text, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
