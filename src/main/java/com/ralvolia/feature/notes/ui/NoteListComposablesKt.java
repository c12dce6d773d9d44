package com.ralvolia.feature.notes.ui;

import androidx.compose.animation.h0_2;
import androidx.compose.foundation.layout.H0_2;
import androidx.compose.material3.D2_2;
import androidx.compose.material3.F2_2;
import androidx.compose.material3.S3_2;
import androidx.compose.material3.U3_2;
import androidx.compose.material3.p1_2;
import androidx.compose.material3.v3_2;
import androidx.compose.runtime.C0_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.f1_2;
import androidx.compose.runtime.k0_2;
import androidx.compose.ui.Modifier;

import gridrestart.NoteStaggeredGridRestarter;
import noteres.NoteStrings;
import notes.db.Note;
import textrestart.ModifierTextRestarter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Each function reads caller bits from i and default bits from i2 and recomputes them per argument
 * before deciding whether to build its content.
 */
public abstract class NoteListComposablesKt {
    public static final void EmptyListText(Modifier tVar, Composer composer, int i, int i2) {
        int i3;
        Modifier tVar2;
        ComposerImpl composerImpl;
        ComposerImpl p = (ComposerImpl) composer;
        p.c0(547826949);
        // Bit 0 of i2 marks tVar as omitted, and the same bit later replaces tVar2 with a fixed
        // value before the text is built.
        int i4 = i2 & 1;
        if (i4 != 0) {
            i3 = i | 6;
            tVar2 = tVar;
        } else {
            tVar2 = tVar;
            i3 = (p.g(tVar) ? 4 : 2) | i;
        }
        // The low bits of i3 end up as 6 when defaulted, 4 when p.g(tVar) holds, else 2, and only
        // 6 and 2 give (i3 & 3) == 2.
        if ((i3 & 3) == 2 && p.B()) {
            p.T();
            composerImpl = p;
        } else {
            if (i4 != 0) {
                tVar2 = androidx.compose.ui.q_2.a;
            }
            composerImpl = p;
            // (i3 << 3) & 112 moves the modifier bits from mask 14 to mask 112, for example 4
            // becomes 32, so they line up with tVar2 as the second argument.
            v3_2.b(org.slf4j.helpers.g_2.n0(p, NoteStrings.feature_notes_empty_list), tVar2, 0L, 0L, null, null, null, 0L, null, new androidx.compose.ui.text.style.j_2(3), 0L, 0, false, 0, 0, null, ((S3_2) p.k(U3_2.a)).j, composerImpl, (i3 << 3) & 112, 0, 65020);
        }
        C0_2 t = composerImpl.t();
        if (t != null) {
            // Takes the caller's i and i2 rather than the derived i3, so the default bit in i2 is
            // still there.
            t.d = new ComposableWrapper(tVar2, i, i2);
        }
    }

    public static final void NoteListItem(Modifier tVar, Note note, Function1 function1, Function1 function12, Composer composer, int i) {
        int i2;
        Modifier j;
        ComposerImpl p = (ComposerImpl) composer;
        p.c0(-10163346);
        // Each argument gets a pair of bits: 4/2 for tVar, 32/16 for note, 256/128 for function1
        // and 2048/1024 for function12, all OR-ed onto the caller's i.
        i2 = i | (p.g(tVar) ? 4 : 2) | (p.g(note) ? 32 : 16) | (p.i(function1) ? 256 : 128)
                | (p.i(function12) ? 2048 : 1024);
        // 1171 is bit 0 plus the lower bit of each pair, and 1170 = 2+16+128+1024. Only when every
        // argument has its lower bit, bit 0 is clear and p.B() holds does the else branch run.
        if ((i2 & 1171) != 1170 || !p.B()) {
            Modifier c = H0_2.c(tVar, 1.0f);
            f1_2 f1_2Var = F2_2.a;
            j = androidx.compose.foundation.i_2.j(androidx.compose.ui.draw.a_2.c(c, ((D2_2) p.k(f1_2Var)).b), 1, androidx.compose.ui.graphics.v_2.b(0.12f, ((androidx.compose.material3.Q_2) p.k(androidx.compose.material3.T_2.a)).q), ((D2_2) p.k(f1_2Var)).b);
            p.a0(-1337761266);
            // z2 is true only when note got 32. Both stored callbacks depend on it, so a changed
            // note rebuilds both.
            boolean z2 = (i2 & 112) == 32;
            boolean z3 = ((i2 & 7168) == 2048) | z2;
            Object N = p.N();
            k0_2 d_2Var = androidx.compose.runtime.k.a;
            if (z3 || N == d_2Var) {
                N = new NotesCallbackAction(function12, note, 0);
                p.l0(N);
            }
            Function0 function0 = (Function0) N;
            p.p(false);
            p.a0(-1337763032);
            boolean g = ((i2 & 896) == 256) | z2;
            Object N2 = p.N();
            if (g || N2 == d_2Var) {
                N2 = new NotesCallbackAction(function1, note, 1);
                p.l0(N2);
            }
            Function0 function02 = (Function0) N2;
            p.p(false);
            // function0 (wrapping function12) comes before function02 (wrapping function1), and
            // swapping them swaps the roles of the two callbacks.
            Modifier i3 = androidx.compose.foundation.t_2.e(j, function0, function02);
            p1_2.a(androidx.compose.runtime.internal.b_2.e(427230284, new NoteEditorComposable(note, 1), p), i3, null, androidx.compose.runtime.internal.b_2.e(-994847665, new NoteEditorComposable(note, 2), p), null, null, null, 0.0f, 0.0f, p, 3078, 500);
        } else {
            p.T();
        }
        C0_2 t = p.t();
        if (t != null) {
            // Receives the caller's i, not the derived i2.
            t.d = new ToggleContent(tVar, note, function1, function12, i);
        }
    }

    public static final void NoteStaggeredGrid(List list, Function1 function1, Function1 function12, EetNotesListActivity.DisplayMode displayMode, androidx.compose.foundation.lazy.staggeredgrid.v_2 v_2Var, Composer composer, int i) {
        androidx.compose.foundation.lazy.staggeredgrid.v_2 v_2Var2;
        ComposerImpl p = (ComposerImpl) composer;
        p.c0(1671993569);
        // 8192 is always set, so the v_2Var bit in mask 9363 is fixed. function12 gets no bits
        // here and depends only on what i already holds.
        int i4 = i | (p.i(list) ? 4 : 2) | (p.i(function1) ? 32 : 16) | (p.g(displayMode) ? 2048 : 1024) | 8192;
        if ((i4 & 9363) != 9362 || !p.B()) {
            p.V();
            if ((i & 1) == 0 || p.z()) {
                // A fresh grid state is made unless bit 0 of i is set and p.z() is false, in which
                // case the caller's v_2Var is kept.
                v_2Var2 = androidx.compose.foundation.lazy.staggeredgrid.c_2.d(p);
            } else {
                p.T();
                v_2Var2 = v_2Var;
            }
            p.q();
            // Pinned notes first, the rest second
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = new ArrayList();
            // Each note goes into exactly one list and keeps its order from list. An empty list
            // gives two empty lists.
            for (Object obj : list) {
                if (((Note) obj).pinned) {
                    arrayList.add(obj);
                } else {
                    arrayList2.add(obj);
                }
            }
            Pair pair = new Pair(arrayList, arrayList2);
            h0_2.a(null, androidx.compose.runtime.internal.b_2.e(-1693117725, new NotesListTransitionContent(displayMode, v_2Var2, (List) pair.getFirst(), function1, function12, (List) pair.getSecond()), p), p, 48, 1);
        } else {
            p.T();
            v_2Var2 = v_2Var;
        }
        C0_2 t = p.t();
        if (t != null) {
            // Passes v_2Var2, the state resolved above, rather than the incoming v_2Var.
            t.d = new NoteStaggeredGridRestarter(list, function1, function12, displayMode, v_2Var2, i, 1);
        }
    }

    public static final void SectionHeader(Modifier tVar, String str, Composer composer, int i, int i2) {
        Modifier tVar2;
        int i3;
        ComposerImpl composerImpl;
        ComposerImpl p = (ComposerImpl) composer;
        p.c0(-1883575943);
        int i4 = i2 & 1;
        if (i4 != 0) {
            i3 = i | 6;
            tVar2 = tVar;
        } else {
            tVar2 = tVar;
            i3 = i | (p.g(tVar) ? 4 : 2);
        }
        // str bits are computed only if the caller left both 16 and 32 clear in i. Otherwise the
        // bits already in i stand.
        if ((i & 48) == 0) {
            i3 |= p.g(str) ? 32 : 16;
        }
        // 19 = 16+2+1, so 18 needs str's lower bit, tVar's lower bit (the default path's 6 also
        // has it) and bit 0 clear.
        if ((i3 & 19) == 18 && p.B()) {
            p.T();
            composerImpl = p;
        } else {
            if (i4 != 0) {
                tVar2 = androidx.compose.ui.q_2.a;
            }
            composerImpl = p;
            // (i3 >> 3) & 14 shifts str's 32/16 down to 4/2, the mask of the first argument, which
            // is str.
            v3_2.b(str, androidx.compose.foundation.layout.b_2.t(tVar2, 4, 8), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((S3_2) p.k(U3_2.a)).i, composerImpl, (i3 >> 3) & 14, 0, 65532);
        }
        C0_2 t = composerImpl.t();
        if (t != null) {
            t.d = new ModifierTextRestarter(tVar2, str, i, i2, 1);
        }
    }
}
