/*
 * Holds the arguments of one of six composable calls so the runtime can replay them through
 * invoke(composer, changed). Each constructor fixes variant and spreads its arguments over the
 * shared fields. invoke casts those fields back in the same layout before calling the target
 * function. The action field is typed as a Kotlin Function, so it can hold either a Function0
 * callback or the composable content of case 1. Variants 0 to 4 have their own cases, and the
 * default serves variant 5.
 */
package com.ralvolia.feature.review.dialog.screens.faq;

import androidx.compose.foundation.layout.r0;
import androidx.compose.material3.B;
import androidx.compose.material3.C;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.c_2;
import androidx.compose.runtime.internal.a_2;
import androidx.compose.ui.focus.p_2;
import androidx.compose.ui.graphics.a0_2;
import androidx.compose.ui.t_2;
import androidx.glance.y_2;

import com.ralvolia.core.ui.recyclerview.loop.helpers.MiscHelpersKt;
import com.ralvolia.feature.search3.ui.components.misc.SearchComponentsKt;
import com.ralvolia.news.core.ui.compose.local.LocalNewsContentKt;
import com.ralvolia.news.core.ui.compose.search.SearchInputContentKt;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FaqComposeLambda implements Function2 {
    public final int variant;
    public final Object subject;
    public final Object data;
    public final Object extra;
    public final Object handler;
    public final Function action;
    /**
     * Usually the caller's changed bits; for variant 2 it holds the item index instead.
     */
    public final int flags;

    /**
     * The sixth int is discarded, and flags travels as the separate last argument of Container.
     */
    public FaqComposeLambda(t_2 modifier, a0_2 shape, B colors, C border, a_2 content, int unused, int flags) {
        this.variant = 1;
        this.subject = modifier;
        this.data = shape;
        this.extra = colors;
        this.handler = border;
        this.action = content;
        this.flags = flags;
    }

    public FaqComposeLambda(t_2 modifier, Function0 onFirst, Function0 onSecond, Function0 onThird, Function1 onChange, int flags) {
        this.variant = 4;
        this.subject = modifier;
        this.action = onFirst;
        this.data = onSecond;
        this.extra = onThird;
        this.handler = onChange;
        this.flags = flags;
    }

    /**
     * The context goes to data and the second callback to subject, matching the reads in the
     * default case.
     */
    public FaqComposeLambda(y_2 context, Function0 onFirst, Function0 onSecond, Function0 onThird, Function0 onFourth, int flags) {
        this.variant = 5;
        this.data = context;
        this.action = onFirst;
        this.subject = onSecond;
        this.extra = onThird;
        this.handler = onFourth;
        this.flags = flags;
    }

    /**
     * The last int is ignored and index is kept in flags. Case 2 supplies its own fixed changed
     * value built from 1.
     */
    public FaqComposeLambda(String title, String text, int index, Function0 onOpen, Function0 onShare, Function0 onDismiss, int unused) {
        this.variant = 2;
        this.data = title;
        this.subject = text;
        this.flags = index;
        this.action = onOpen;
        this.extra = onShare;
        this.handler = onDismiss;
    }

    /**
     * subject holds onSearch, a Function1, not a modifier.
     */
    public FaqComposeLambda(String query, Function1 onQueryChange, Function1 onSearch, Function0 onClear, p_2 focus, int flags) {
        this.variant = 3;
        this.data = query;
        this.handler = onQueryChange;
        this.subject = onSearch;
        this.action = onClear;
        this.extra = focus;
        this.flags = flags;
    }

    /**
     * The sixth int is discarded; flags is later passed as the last argument of FaqQuestionList.
     */
    public FaqComposeLambda(List items, t_2 modifier, r0 padding, Function1 onSelect, Function0 onBack, int unused, int flags) {
        this.variant = 0;
        this.data = items;
        this.subject = modifier;
        this.extra = padding;
        this.handler = onSelect;
        this.action = onBack;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                List items = (List) this.data;
                t_2 modifier = (t_2) this.subject;
                r0 padding = (r0) this.extra;
                Function1 onSelect = (Function1) this.handler;
                Function0 onBack = (Function0) this.action;
                // The changed argument below is only checked to be a non-null Integer. The call
                // receives c_2.C(1), with flags as its own trailing argument.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                FaqScreens.FaqQuestionList(items, modifier, padding, onSelect, onBack, composer, c_2.C(1), this.flags);
                return Unit.INSTANCE;
            }
            case 1: {
                t_2 modifier = (t_2) this.subject;
                a0_2 shape = (a0_2) this.data;
                B colors = (B) this.extra;
                C border = (C) this.handler;
                a_2 content = (a_2) this.action;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // A fixed 24577 goes through c_2.C for this call, and flags follows it unchanged.
                SearchComponentsKt.Container(modifier, shape, colors, border, content, composer, c_2.C(24577), this.flags);
                return Unit.INSTANCE;
            }
            case 2: {
                String title = (String) this.data;
                String text = (String) this.subject;
                Function0 onOpen = (Function0) this.action;
                Function0 onShare = (Function0) this.extra;
                Function0 onDismiss = (Function0) this.handler;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = c_2.C(1);
                LocalNewsContentKt.FaqContent(title, text, this.flags, onOpen, onShare, onDismiss, composer, changed);
                return Unit.INSTANCE;
            }
            case 3: {
                String query = (String) this.data;
                Function1 onQueryChange = (Function1) this.handler;
                Function1 onSearch = (Function1) this.subject;
                Function0 onClear = (Function0) this.action;
                p_2 focus = (p_2) this.extra;
                // intValue() on the next line acts like getClass() in the other cases: it throws
                // on null or a non-Integer, and the value is dropped.
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                SearchInputContentKt.SearchTextField(query, onQueryChange, onSearch, onClear, focus, composer, c_2.C(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                t_2 modifier = (t_2) this.subject;
                Function0 onFirst = (Function0) this.action;
                Function0 onSecond = (Function0) this.data;
                Function0 onThird = (Function0) this.extra;
                Function1 onChange = (Function1) this.handler;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The low bit of flags is set before c_2.C. For example, flags 0 gives 1 and flags
                // 6 gives 7.
                MiscHelpersKt.AccountSettingsSection(modifier, onFirst, onSecond, onThird, onChange, composer, c_2.C(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                // Any variant other than 0 to 4 lands here, so only objects from the five-callback
                // constructor (variant 5) match these casts.
                y_2 context = (y_2) this.data;
                Function0 onFirst = (Function0) this.action;
                Function0 onSecond = (Function0) this.subject;
                Function0 onThird = (Function0) this.extra;
                Function0 onFourth = (Function0) this.handler;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                android.support.v4.media.session.b_2.q(context, onFirst, onSecond, onThird, onFourth, composer, c_2.C(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
