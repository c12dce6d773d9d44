/*
 * Packs five unrelated composable bodies into one Function2 and picks one by caseIndex, which each
 * constructor fixes: 0 works with the note edit activity, 1 with the notes list activity, 2 with
 * an FAQ list, 3 with the search-info app widget, and 4 with an article row. invoke casts p1 to
 * ComposerImpl or Composer and p2 to an int flag. It then reads the four Object fields back with
 * the casts matching the constructor that set the index. Callback objects come from N(), and a new
 * one is built and handed to l0 only when the case's guard calls for it.
 */
package com.ralvolia.feature.notes.ui;

import android.content.Context;

import androidx.compose.foundation.layout.t0_2;
import androidx.compose.material3.Q_2;
import androidx.compose.material3.T_2;
import androidx.compose.material3.e_2;
import androidx.compose.material3.f_2;
import androidx.compose.material3.h1_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.e1_2;
import androidx.compose.runtime.h0_2;
import androidx.compose.runtime.k;
import androidx.compose.runtime.k0_2;
import androidx.compose.runtime.internal.b_2;
import androidx.compose.ui.q_2;
import androidx.glance.y_2;

import com.ralvolia.core.ui.components.ContextActionHandler;
import com.ralvolia.core.ui.state.UiState;
import com.ralvolia.core.ui.state.UiStateSuccess;
import com.ralvolia.feature.review.dialog.screens.faq.FaqScreens;
import com.ralvolia.feature.search.appwidget.presentation.widgets.abssearchinfo.AbsSearchInfoAppWidget;
import com.ralvolia.feature.search.appwidget.presentation.widgets.abssearchinfo.AbsSearchInfoSizeLambda;
import com.ralvolia.feature.search.appwidget.presentation.widgets.abssearchinfo.Customization;
import com.ralvolia.feature.search3.data.model.ArticleCarousel;
import com.ralvolia.feature.search3.ui.components.articles.ArticleClickHandler;
import com.ralvolia.feature.search3.ui.components.articles.ArticleComposables;
import com.ralvolia.feature.search3.ui.screen.SearchScreenState;

import common.TextBindingAdapters;
import layouts.LargeLayout;
import layouts.MediumLayout;
import notes.db.Note;
import org.slf4j.helpers.g_2;
import res.Strings;
import unit.DpSize;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

/**
 * One class stands in for several lambdas, so the only link between a constructor and its body is
 * the caseIndex value it writes.
 */
public final class NoteContentLambda implements Function2 {
    // Selects which lambda body invoke runs
    public final int caseIndex;
    /**
     * The four slots hold different types per case, and the constructors assign them in different
     * orders, so a cast in invoke is correct only for the constructor that set the matching
     * caseIndex.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Sets caseIndex 0. Case 0 casts second to the edit activity, third to the note, and first and
     * fourth to h0_2.
     */
    public NoteContentLambda(h0_2 mutableState, EetNoteEditActivity eetNoteEditActivity, Note note, h0_2 mutableState2) {
        this.caseIndex = 0;
        this.first = mutableState;
        this.second = eetNoteEditActivity;
        this.third = note;
        this.fourth = mutableState2;
    }

    /**
     * Sets caseIndex 1. second and third are written before first, but they land in the same slots
     * that case 1 reads: activity in second, note in third, and the two states in first and
     * fourth.
     */
    public NoteContentLambda(EetNotesListActivity eetNotesListActivity, Note note, h0_2 mutableState, h0_2 mutableState2) {
        this.caseIndex = 1;
        this.second = eetNotesListActivity;
        this.third = note;
        this.first = mutableState;
        this.fourth = mutableState2;
    }

    /**
     * Sets caseIndex 3. The list goes to third and is read only in the large-size branch, so the
     * small and medium layouts ignore it.
     */
    public NoteContentLambda(Customization customization, AbsSearchInfoAppWidget absSearchInfoAppWidget, Context context, List list) {
        this.caseIndex = 3;
        this.first = customization;
        this.fourth = absSearchInfoAppWidget;
        this.second = context;
        this.third = list;
    }

    /**
     * Sets caseIndex 2. Case 2 casts the KFunction in second to Function1, so the object passed
     * here must also implement Function1 or that cast throws ClassCastException.
     */
    public NoteContentLambda(List list, t0_2 padding, KFunction kFunction, Function0 function0) {
        this.caseIndex = 2;
        this.first = list;
        this.fourth = padding;
        this.second = kFunction;
        this.third = function0;
    }

    /**
     * Sets caseIndex 4, which has no case label of its own and so runs under default.
     */
    public NoteContentLambda(List list, ArticleCarousel articleCarousel, SearchScreenState searchScreenState, h0_2 mutableState) {
        this.caseIndex = 4;
        this.fourth = list;
        this.second = articleCarousel;
        this.third = searchScreenState;
        this.first = mutableState;
    }

    /**
     * The same skip test opens every case: the low two bits of the flag must equal 2 and B() must
     * return true. With flag 6, 6 & 3 = 2, so the skip can happen; with flag 7, 7 & 3 = 3 and the
     * body always runs.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        switch (this.caseIndex) {
            case 0: {
                // On the skip path only T() is called and nothing else in this case runs.
                if ((intValue & 3) == 2 && ((ComposerImpl) composer).B()) {
                    ((ComposerImpl) composer).T();
                    return Unit.INSTANCE;
                }
                h0_2 isEditing = (h0_2) this.first;
                // The Boolean is unboxed here, so a null value in the state would throw before
                // anything is drawn.
                boolean expanded = (Boolean) isEditing.getValue();
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.a0(1110337032);
                Object remembered = composerImpl.N();
                // There is no change key here: the NotesUiLambda (variant 1, given isEditing) is
                // built only when N() returns k.a, and in every other case whatever N() returned
                // is reused.
                if (remembered == k.a) {
                    remembered = new NotesUiLambda(isEditing, 1);
                    composerImpl.l0(remembered);
                }
                Function0 onDismiss = (Function0) remembered;
                composerImpl.p(false);
                // Receives the current expanded flag and the stored onDismiss, the p color read
                // through k(T_2.a), and a body from b_2.e wrapping a NoteEditLambda of variant 0.
                // That NoteEditLambda is given the activity, the note and both states.
                f_2.a(expanded, onDismiss, null, 0L, null, null, null, ((Q_2) composerImpl.k(T_2.a)).p, 0.0F, 0.0F, null, b_2.e(-1551530008, new NoteEditLambda(0, (EetNoteEditActivity) this.second, (Note) this.third, isEditing, (h0_2) this.fourth), composerImpl), composerImpl, 48, 48, 1916);
                // Drawn after the f_2.a call, using the moreIcon image and the action_more string
                // resolved through g_2.n0.
                h1_2.b(TextBindingAdapters.moreIcon(), g_2.n0(composerImpl, Strings.action_more), null, 0L, composerImpl, 0, 12);
                return Unit.INSTANCE;
            }
            case 1: {
                if ((intValue & 3) == 2 && ((ComposerImpl) composer).B()) {
                    ((ComposerImpl) composer).T();
                    return Unit.INSTANCE;
                }
                EetNotesListActivity eetNotesListActivity = (EetNotesListActivity) this.second;
                Note note = (Note) this.third;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.a0(-1407753165);
                // The operator is | rather than ||, so i() is called for both the activity and the
                // note on every pass. If either returns true, a new DeleteNoteAction is built from
                // the current note and both states.
                boolean changed = composerImpl.i(eetNotesListActivity) | composerImpl.i(note);
                h0_2 mutableState = (h0_2) this.first;
                h0_2 mutableState2 = (h0_2) this.fourth;
                Object remembered = composerImpl.N();
                if (changed || remembered == k.a) {
                    remembered = new DeleteNoteAction(eetNotesListActivity, note, mutableState, mutableState2);
                    composerImpl.l0(remembered);
                }
                Function0 onClick = (Function0) remembered;
                composerImpl.p(false);
                // The stored action is passed as the first argument and the shared
                // NotesListComposables.menuItemContent as the content. The other arguments are
                // null or false, with fixed flags 805306368 and 510.
                e_2.q(onClick, null, false, null, null, null, null, null, null, NotesListComposables.menuItemContent, composerImpl, 805306368, 510);
                return Unit.INSTANCE;
            }
            case 2: {
                // Unlike the other cases, this one has no early return: after T() it falls through
                // to the shared return below.
                if ((intValue & 3) == 2 && ((ComposerImpl) composer).B()) {
                    ((ComposerImpl) composer).T();
                } else {
                    // FaqList receives the list, the q_2.a modifier, the padding from fourth, the
                    // function from second and the callback from third.
                    FaqScreens.FaqList((List) this.first, q_2.a, (t0_2) this.fourth, (Function1) ((KFunction) this.second), (Function0) this.third, composer, 0, 0);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                if ((intValue & 3) == 2 && ((ComposerImpl) composer).B()) {
                    ((ComposerImpl) composer).T();
                    return Unit.INSTANCE;
                }
                Customization customization = (Customization) this.first;
                Context context = (Context) this.second;
                AbsSearchInfoAppWidget absSearchInfoAppWidget = (AbsSearchInfoAppWidget) this.fourth;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                // The widget size is read through k(l_2.a) as a DpSize and kept as its packed long
                // value, which the DpSize.a checks below compare.
                long size = ((DpSize) composerImpl.k(androidx.glance.l_2.a)).packedValue;
                k0_2 empty = k.a;
                // Sizes are tested in order: small, then medium, then large. The first branch
                // whose DpSize.a check passes draws its layout and returns, so a size equal to
                // none of the three drops through to the empty group at the end.
                if (DpSize.a(size, AbsSearchInfoAppWidget.SIZE_SMALL)) {
                    composerImpl.a0(-1042261729);
                    y_2 appearance = customization.appearance;
                    composerImpl.a0(1213309744);
                    // Every action in the three size branches uses this same guard. It rebuilds
                    // only when i() reports a change for the widget or the context, or when N()
                    // returns the empty marker. Because | evaluates both sides, both i() calls
                    // always run.
                    boolean firstChanged = composerImpl.i(absSearchInfoAppWidget) | composerImpl.i(context);
                    Object firstRemembered = composerImpl.N();
                    if (firstChanged || firstRemembered == empty) {
                        // The small layout's four actions are AbsSearchInfoSizeLambda variants 0,
                        // 6, 7 and 8, in that argument order.
                        firstRemembered = new AbsSearchInfoSizeLambda(absSearchInfoAppWidget, context, 0);
                        composerImpl.l0(firstRemembered);
                    }
                    Function0 firstAction = (Function0) firstRemembered;
                    composerImpl.p(false);
                    composerImpl.a0(1213312376);
                    boolean secondChanged = composerImpl.i(absSearchInfoAppWidget) | composerImpl.i(context);
                    Object secondRemembered = composerImpl.N();
                    if (secondChanged || secondRemembered == empty) {
                        secondRemembered = new AbsSearchInfoSizeLambda(absSearchInfoAppWidget, context, 6);
                        composerImpl.l0(secondRemembered);
                    }
                    Function0 secondAction = (Function0) secondRemembered;
                    composerImpl.p(false);
                    composerImpl.a0(1213315124);
                    boolean thirdChanged = composerImpl.i(absSearchInfoAppWidget) | composerImpl.i(context);
                    Object thirdRemembered = composerImpl.N();
                    if (thirdChanged || thirdRemembered == empty) {
                        thirdRemembered = new AbsSearchInfoSizeLambda(absSearchInfoAppWidget, context, 7);
                        composerImpl.l0(thirdRemembered);
                    }
                    Function0 thirdAction = (Function0) thirdRemembered;
                    composerImpl.p(false);
                    composerImpl.a0(1213317715);
                    boolean fourthChanged = composerImpl.i(absSearchInfoAppWidget) | composerImpl.i(context);
                    Object fourthRemembered = composerImpl.N();
                    if (fourthChanged || fourthRemembered == empty) {
                        fourthRemembered = new AbsSearchInfoSizeLambda(absSearchInfoAppWidget, context, 8);
                        composerImpl.l0(fourthRemembered);
                    }
                    Function0 fourthAction = (Function0) fourthRemembered;
                    composerImpl.p(false);
                    // Each inner a0 above was already closed by a p(false) after its action; this
                    // later p(false) closes the branch's own a0(-1042261729).
                    android.support.v4.media.session.b_2.q(appearance, firstAction, secondAction, thirdAction, fourthAction, composerImpl, 0);
                    composerImpl.p(false);
                    return Unit.INSTANCE;
                }
                // The medium layout adds the customization text. Its actions are variants 9, 10,
                // 11 and 1, in that order.
                if (DpSize.a(size, AbsSearchInfoAppWidget.SIZE_MEDIUM)) {
                    composerImpl.a0(-1041737116);
                    y_2 appearance = customization.appearance;
                    String text = customization.text;
                    composerImpl.a0(1213328496);
                    boolean firstChanged = composerImpl.i(absSearchInfoAppWidget) | composerImpl.i(context);
                    Object firstRemembered = composerImpl.N();
                    if (firstChanged || firstRemembered == empty) {
                        firstRemembered = new AbsSearchInfoSizeLambda(absSearchInfoAppWidget, context, 9);
                        composerImpl.l0(firstRemembered);
                    }
                    Function0 firstAction = (Function0) firstRemembered;
                    composerImpl.p(false);
                    composerImpl.a0(1213331128);
                    boolean secondChanged = composerImpl.i(absSearchInfoAppWidget) | composerImpl.i(context);
                    Object secondRemembered = composerImpl.N();
                    if (secondChanged || secondRemembered == empty) {
                        secondRemembered = new AbsSearchInfoSizeLambda(absSearchInfoAppWidget, context, 10);
                        composerImpl.l0(secondRemembered);
                    }
                    Function0 secondAction = (Function0) secondRemembered;
                    composerImpl.p(false);
                    composerImpl.a0(1213333876);
                    boolean thirdChanged = composerImpl.i(absSearchInfoAppWidget) | composerImpl.i(context);
                    Object thirdRemembered = composerImpl.N();
                    if (thirdChanged || thirdRemembered == empty) {
                        thirdRemembered = new AbsSearchInfoSizeLambda(absSearchInfoAppWidget, context, 11);
                        composerImpl.l0(thirdRemembered);
                    }
                    Function0 thirdAction = (Function0) thirdRemembered;
                    composerImpl.p(false);
                    composerImpl.a0(1213336467);
                    boolean fourthChanged = composerImpl.i(absSearchInfoAppWidget) | composerImpl.i(context);
                    Object fourthRemembered = composerImpl.N();
                    if (fourthChanged || fourthRemembered == empty) {
                        fourthRemembered = new AbsSearchInfoSizeLambda(absSearchInfoAppWidget, context, 1);
                        composerImpl.l0(fourthRemembered);
                    }
                    Function0 fourthAction = (Function0) fourthRemembered;
                    composerImpl.p(false);
                    // The final p(false) after this call closes the branch's a0(-1041737116).
                    MediumLayout.Content(appearance, text, firstAction, secondAction, thirdAction, fourthAction, composerImpl, 0);
                    composerImpl.p(false);
                    return Unit.INSTANCE;
                }
                // The large layout alone passes the list taken from third. Its four actions are
                // variants 2, 3, 4 and 5, and it adds a per-item Function1 handler.
                if (DpSize.a(size, AbsSearchInfoAppWidget.SIZE_LARGE)) {
                    composerImpl.a0(-1041150875);
                    y_2 appearance = customization.appearance;
                    String text = customization.text;
                    List list = (List) this.third;
                    composerImpl.a0(1213349136);
                    boolean firstChanged = composerImpl.i(absSearchInfoAppWidget) | composerImpl.i(context);
                    Object firstRemembered = composerImpl.N();
                    if (firstChanged || firstRemembered == empty) {
                        firstRemembered = new AbsSearchInfoSizeLambda(absSearchInfoAppWidget, context, 2);
                        composerImpl.l0(firstRemembered);
                    }
                    Function0 firstAction = (Function0) firstRemembered;
                    composerImpl.p(false);
                    composerImpl.a0(1213351768);
                    boolean secondChanged = composerImpl.i(absSearchInfoAppWidget) | composerImpl.i(context);
                    Object secondRemembered = composerImpl.N();
                    if (secondChanged || secondRemembered == empty) {
                        secondRemembered = new AbsSearchInfoSizeLambda(absSearchInfoAppWidget, context, 3);
                        composerImpl.l0(secondRemembered);
                    }
                    Function0 secondAction = (Function0) secondRemembered;
                    composerImpl.p(false);
                    composerImpl.a0(1213354516);
                    boolean thirdChanged = composerImpl.i(absSearchInfoAppWidget) | composerImpl.i(context);
                    Object thirdRemembered = composerImpl.N();
                    if (thirdChanged || thirdRemembered == empty) {
                        thirdRemembered = new AbsSearchInfoSizeLambda(absSearchInfoAppWidget, context, 4);
                        composerImpl.l0(thirdRemembered);
                    }
                    Function0 thirdAction = (Function0) thirdRemembered;
                    composerImpl.p(false);
                    composerImpl.a0(1213357107);
                    boolean fourthChanged = composerImpl.i(absSearchInfoAppWidget) | composerImpl.i(context);
                    Object fourthRemembered = composerImpl.N();
                    if (fourthChanged || fourthRemembered == empty) {
                        fourthRemembered = new AbsSearchInfoSizeLambda(absSearchInfoAppWidget, context, 5);
                        composerImpl.l0(fourthRemembered);
                    }
                    Function0 fourthAction = (Function0) fourthRemembered;
                    composerImpl.p(false);
                    composerImpl.a0(1213359656);
                    boolean itemChanged = composerImpl.i(absSearchInfoAppWidget) | composerImpl.i(context);
                    Object itemRemembered = composerImpl.N();
                    if (itemChanged || itemRemembered == empty) {
                        // The handler is kept under the same widget and context guard as the four
                        // button actions, so all five are rebuilt together.
                        itemRemembered = new ContextActionHandler(absSearchInfoAppWidget, context);
                        composerImpl.l0(itemRemembered);
                    }
                    Function1 itemAction = (Function1) itemRemembered;
                    composerImpl.p(false);
                    // Receives five callbacks in the order variants 2, 3, 4, 5, then the item
                    // handler; the p(false) after it closes a0(-1041150875).
                    LargeLayout.Content(appearance, text, list, firstAction, secondAction, thirdAction, fourthAction, itemAction, composerImpl, 0);
                    composerImpl.p(false);
                    return Unit.INSTANCE;
                }
                // Fallback for an unmatched size: it opens and closes a group and draws nothing.
                composerImpl.a0(-1040447950);
                composerImpl.p(false);
                return Unit.INSTANCE;
            }
            default: {
                if ((intValue & 3) == 2 && ((ComposerImpl) composer).B()) {
                    ((ComposerImpl) composer).T();
                    return Unit.INSTANCE;
                }
                SearchScreenState searchScreenState = (SearchScreenState) this.third;
                e1_2 articlesState = (h0_2) this.first;
                List articles = (List) this.fourth;
                // The item spacing comes from the carousel model and is passed straight through as
                // a float.
                float itemSpacing_D9Ej5fM = ((ArticleCarousel) this.second).getItemSpacing_D9Ej5fM();
                // loaded and the handler choice further down both test the state value for
                // UiStateSuccess.
                boolean loaded = ((UiState) articlesState.getValue()) instanceof UiStateSuccess;
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.a0(-482111582);
                Function2 function;
                // When the state is not UiStateSuccess, function stays null and no remembered
                // handler is read or stored. ArticleRow then gets null for its click parameter,
                // while loaded stays false.
                if (((UiState) articlesState.getValue()) instanceof UiStateSuccess) {
                    composerImpl.a0(-482109998);
                    // Only the screen state is a change key, so the ArticleClickHandler (variant
                    // 0) is rebuilt only when that object changes or the slot is empty.
                    boolean changed = composerImpl.i(searchScreenState);
                    Object remembered = composerImpl.N();
                    if (changed || remembered == k.a) {
                        remembered = new ArticleClickHandler(searchScreenState, 0);
                        composerImpl.l0(remembered);
                    }
                    function = (Function2) remembered;
                    composerImpl.p(false);
                } else {
                    function = null;
                }
                composerImpl.p(false);
                // The articles list comes from fourth, and the fourth argument is always passed as
                // null.
                ArticleComposables.ArticleRow(articles, itemSpacing_D9Ej5fM, loaded, null, function, composerImpl, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
