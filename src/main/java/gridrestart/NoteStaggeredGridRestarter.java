package gridrestart;

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.ralvolia.feature.notes.ui.EetNotesListActivity;
import com.ralvolia.feature.notes.ui.NoteListComposablesKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restarts NoteStaggeredGrid with the arguments of its last composition when its scope is
 * invalidated; the caller's flags go back with bit 0 set, as a restart gives them.
 */
public final class NoteStaggeredGridRestarter implements Function2 {
    public final List list;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final EetNotesListActivity.DisplayMode displayMode;
    public final LazyStaggeredGridState state;
    public final int changed;
    public final int kind;

    public NoteStaggeredGridRestarter(List list, Function1 onClick, Function1 onLongClick, EetNotesListActivity.DisplayMode displayMode, LazyStaggeredGridState state, int changed, int kind) {
        this.list = list;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.displayMode = displayMode;
        this.state = state;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        NoteListComposablesKt.NoteStaggeredGrid(list, onClick, onLongClick, displayMode, state, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
