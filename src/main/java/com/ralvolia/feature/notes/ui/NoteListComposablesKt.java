/*
 * Draws the parts of the notes list: a message for an empty list, one bordered card per note, a
 * staggered grid that splits notes into pinned and unpinned groups, and a section title. Each
 * function opens a restart group and folds its arguments into change bits. It skips its body only
 * when those bits show nothing changed and the composer is skipping; otherwise it emits the UI.
 * After endRestartGroup each registers a restarter holding the same arguments, so Compose can
 * rerun just that function later.
 */
package com.ralvolia.feature.notes.ui;

import androidx.compose.animation.SharedTransitionScopeKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridStateKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.Shapes;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import app.notes.res.NotesStringIds;
import com.ralvolia.core.ui.compose.JavaComposables;
import gridrestart.NoteStaggeredGridRestarter;
import notes.db.Note;
import textrestart.ModifierTextRestarter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class NoteListComposablesKt {
    /**
     * Bit 0 of i2 means the caller omitted tVar, and Modifier.Companion is then used; i carries
     * the caller's own change bits.
     */
    public static final void EmptyListText(Modifier tVar, Composer composer, int i, int i2) {
        int i3;
        Modifier tVar2;
        Composer composerImpl;
        Composer p = composer.startRestartGroup(547826949);
        int i4 = i2 & 1;
        if (i4 != 0) {
            i3 = i | 6;
            tVar2 = tVar;
        } else {
            tVar2 = tVar;
            i3 = (p.changed(tVar) ? 4 : 2) | i;
        }
        // The low bits of i3 end up as 6 when defaulted, 4 when p.changed(tVar) holds, else 2, and only
        // 6 and 2 give (i3 & 3) == 2.
        if ((i3 & 3) == 2 && p.getSkipping()) {
            p.skipToGroupEnd();
            composerImpl = p;
        } else {
            if (i4 != 0) {
                tVar2 = Modifier.Companion;
            }
            composerImpl = p;
            // (i3 << 3) & 112 moves the modifier's change bits from bits 1–2 into Text's
            // second-parameter slot, bits 4–6. For example, 4 becomes 32, telling Text its
            // modifier changed.
            JavaComposables.Text(org.slf4j.helpers.g_2.n0(p, NotesStringIds.feature_notes_empty_list), tVar2, 0L, 0L, null, null, null, 0L, null, NotesJavaComposables.textAlign(3), 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(p, 0).getBodyLarge(), composerImpl, (i3 << 3) & 112, 0, 65020);
        }
        ScopeUpdateScope t = composerImpl.endRestartGroup();
        if (t != null) {
            // The wrapper gets the caller's original i and i2, so a rerun defaults the modifier
            // the same way.
            t.updateScope(new ComposableWrapper(tVar2, i, i2));
        }
    }

    public static final void NoteListItem(Modifier tVar, Note note, Function1 function1, Function1 function12, Composer composer, int i) {
        int i2;
        Modifier j;
        Composer p = composer.startRestartGroup(-10163346);
        // Each argument has a pair of bits, the higher one meaning changed: 4/2 for tVar, 32/16
        // for note, 256/128 for function1 and 2048/1024 for function12.
        i2 = i | (p.changed(tVar) ? 4 : 2) | (p.changed(note) ? 32 : 16) | (p.changedInstance(function1) ? 256 : 128)
                | (p.changedInstance(function12) ? 2048 : 1024);
        // 1171 is bit 0 plus the lower bit of each pair, and 1170 = 2+16+128+1024. Only when every
        // argument has its lower bit, bit 0 is clear and p.getSkipping() holds does the else branch run.
        if ((i2 & 1171) != 1170 || !p.getSkipping()) {
            Modifier c = SizeKt.fillMaxWidth(tVar, 1.0f);
            Shapes f1_2Var = MaterialTheme.INSTANCE.getShapes(p, 0);
            // The card fills the width, is clipped to the theme's small shape, and gets a border
            // in onSurface at 12% alpha using that same shape.
            j = NotesJavaComposables.border(androidx.compose.ui.draw.ClipKt.clip(c, f1_2Var.getSmall()), 1, NotesJavaComposables.alphaColor(0.12f, NotesJavaComposables.onSurface(MaterialTheme.INSTANCE.getColorScheme(p, 0))), f1_2Var.getSmall());
            p.startReplaceGroup(-1337761266);
            // Each remembered action below is rebuilt when note or its own callback changed, or
            // when the slot still holds the empty marker on first composition. Otherwise the
            // stored instance is reused, so longClickable receives the same lambda across
            // recompositions.
            boolean z2 = (i2 & 112) == 32;
            boolean z3 = ((i2 & 7168) == 2048) | z2;
            Object N = p.rememberedValue();
            Object d_2Var = Composer.Companion.getEmpty();
            if (z3 || N == d_2Var) {
                N = new NotesCallbackAction(function12, note, 0);
                p.updateRememberedValue(N);
            }
            Function0 function0 = (Function0) N;
            p.endReplaceGroup();
            p.startReplaceGroup(-1337763032);
            boolean g = ((i2 & 896) == 256) | z2;
            Object N2 = p.rememberedValue();
            if (g || N2 == d_2Var) {
                N2 = new NotesCallbackAction(function1, note, 1);
                p.updateRememberedValue(N2);
            }
            Function0 function02 = (Function0) N2;
            p.endReplaceGroup();
            Modifier i3 = JavaComposables.longClickable(j, function0, function02);
            // Both content lambdas are NoteEditorComposable instances over the same note, kinds 1
            // and 2, remembered under fixed keys.
            NotesJavaComposables.ListItem((Function2) ComposableLambdaKt.rememberComposableLambda(427230284, true, new NoteEditorComposable(note, 1), p, 54), i3, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-994847665, true, new NoteEditorComposable(note, 2), p, 54), null, null, null, 0.0f, 0.0f, p, 3078, 500);
        } else {
            p.skipToGroupEnd();
        }
        ScopeUpdateScope t = p.endRestartGroup();
        if (t != null) {
            // Setting bit 0 through i | 1 makes the mask test above fail on a restart, so a rerun
            // of the item always composes instead of skipping.
            t.updateScope((c2, f2) -> { NoteListItem(tVar, note, function1, function12, c2, RecomposeScopeImplKt.updateChangedFlags(i | 1)); return Unit.INSTANCE; });
        }
    }

    public static final void NoteStaggeredGrid(List list, Function1 function1, Function1 function12, EetNotesListActivity.DisplayMode displayMode, LazyStaggeredGridState v_2Var, Composer composer, int i) {
        LazyStaggeredGridState v_2Var2;
        Composer p = composer.startRestartGroup(1671993569);
        int i4 = i | (p.changedInstance(list) ? 4 : 2) | (p.changedInstance(function1) ? 32 : 16) | (p.changed(displayMode) ? 2048 : 1024) | 8192;
        // 9363 covers bit 0 plus the lower bit of every slot. 8192 is always ORed in, so the
        // grid-state slot never by itself prevents skipping.
        if ((i4 & 9363) != 9362 || !p.getSkipping()) {
            p.startDefaults();
            // Defaults are computed on a normal composition or when the composer reports them
            // invalid. On a forced restart with valid defaults the group is skipped and the passed
            // v_2Var is used as is.
            if ((i & 1) == 0 || p.getDefaultsInvalid()) {
                // A grid state is remembered here and used only when the caller passes none; otherwise
                // the caller's v_2Var is kept.
                LazyStaggeredGridState rememberedState = LazyStaggeredGridStateKt.rememberLazyStaggeredGridState(0, 0, p, 0, 3);
                // The state is remembered unconditionally, so its remember slot stays in the same
                // place whether or not v_2Var is null.
                v_2Var2 = v_2Var != null ? v_2Var : rememberedState;
            } else {
                p.skipToGroupEnd();
                v_2Var2 = v_2Var;
            }
            p.endDefaults();
            // Pinned notes first, the rest second
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            // Order inside each group follows the input: [A pinned, B, C pinned] gives ([A, C],
            // [B]). An empty list gives two empty groups.
            for (Object obj : list) {
                if (((Note) obj).getPinned()) {
                    arrayList.add(obj);
                } else {
                    arrayList2.add(obj);
                }
            }
            Pair pair = new Pair(arrayList, arrayList2);
            // Both groups reach NotesListTransitionContent together with the display mode, the
            // resolved grid state and both callbacks, inside a SharedTransitionLayout.
            SharedTransitionScopeKt.SharedTransitionLayout(null, (Function3) ComposableLambdaKt.rememberComposableLambda(-1693117725, true, new NotesListTransitionContent(displayMode, v_2Var2, (List) pair.getFirst(), function1, function12, (List) pair.getSecond()), p, 54), p, 48, 1);
        } else {
            p.skipToGroupEnd();
            v_2Var2 = v_2Var;
        }
        ScopeUpdateScope t = p.endRestartGroup();
        if (t != null) {
            // The restarter receives the resolved v_2Var2, so a rerun keeps the same grid state
            // and its scroll position instead of getting null again.
            t.updateScope(new NoteStaggeredGridRestarter(list, function1, function12, displayMode, v_2Var2, i, 1));
        }
    }

    public static final void SectionHeader(Modifier tVar, String str, Composer composer, int i, int i2) {
        Modifier tVar2;
        int i3;
        Composer composerImpl;
        Composer p = composer.startRestartGroup(-1883575943);
        int i4 = i2 & 1;
        if (i4 != 0) {
            i3 = i | 6;
            tVar2 = tVar;
        } else {
            tVar2 = tVar;
            i3 = i | (p.changed(tVar) ? 4 : 2);
        }
        // str's change bits are computed only when the caller left bits 4–5 empty; otherwise the
        // caller's bits are used.
        if ((i & 48) == 0) {
            i3 |= p.changed(str) ? 32 : 16;
        }
        // 19 is bit 0 plus the lower bit of both slots, and 18 = 2 + 16. So the body is skipped
        // only when neither argument changed, no restart is forced and the composer is skipping.
        if ((i3 & 19) == 18 && p.getSkipping()) {
            p.skipToGroupEnd();
            composerImpl = p;
        } else {
            if (i4 != 0) {
                tVar2 = Modifier.Companion;
            }
            composerImpl = p;
            // (i3 >> 3) & 14 moves str's bits from the second slot into Text's first; for example,
            // 32 becomes 4, marking the text as changed.
            JavaComposables.Text(str, NotesJavaComposables.padding(tVar2, 4, 8), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(p, 0).getTitleSmall(), composerImpl, (i3 >> 3) & 14, 0, 65532);
        }
        ScopeUpdateScope t = composerImpl.endRestartGroup();
        if (t != null) {
            t.updateScope(new ModifierTextRestarter(tVar2, str, i, i2, 1));
        }
    }
}
