/*
 * Composable wrapper that, when invoked with a Composer, forwards its stored arguments to one of
 * two renderers. The location constructor sets kind 1 and feeds
 * LocalNewsContentKt.LocalNewsContent. The other constructor sets kind 0 and passes its X2 value,
 * callbacks and FollowingNewsViewModel to d_2.c. The shared fields hold different types for each
 * kind, and invoke casts them back according to kind.
 */
package com.ralvolia.news.core.ui.compose.follow;

import com.ralvolia.news.core.ui.compose.local.LocalNewsContentKt;
import com.ralvolia.news.core.ui.compose.local.LocalNewsViewModel;

import velreno.VelreNo;

import androidx.compose.material3.X2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.t_2;
import androidx.lifecycle.k0_2;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FollowSectionContent implements Function2 {

    public final int kind;

    public final t_2 modifier;

    /**
     * Field types depend on kind. For kind 0, data is X2, title a Function0, leading a Function0,
     * trailing a Function1 and state a FollowingNewsViewModel. For kind 1 they are VelreNo,
     * String, Function2, Function2 and LocalNewsViewModel.
     */
    public final Object data;
    public final Object title;
    public final Function0 onClick;
    public final Function2 content;
    public final Function leadingContent;
    public final Function trailingContent;
    public final k0_2 state;

    /**
     * flags is the mask given by the caller. invoke sets its lowest bit, so 6 becomes 7, before
     * passing it through c_2.C.
     */
    public final int flags;

    /**
     * The location constructor sets kind 1, stores location in data and title as a String, and
     * takes composable Function2 values for the leading and trailing content.
     */
    public FollowSectionContent(t_2 modifier, VelreNo location, String title, Function0<Unit> onClick, Function2<? super Composer, ? super Integer, Unit> content, Function2<? super Composer, ? super Integer, Unit> leadingContent, Function2<? super Composer, ? super Integer, Unit> trailingContent, LocalNewsViewModel localNewsViewModel, int flags) {
        this.kind = 1;
        this.modifier = modifier;
        this.data = location;
        this.title = title;
        this.onClick = onClick;
        this.content = content;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.state = localNewsViewModel;
        this.flags = flags;
    }

    /**
     * Sets kind 0. Here onClick comes before title, title and leadingContent are Function0, and
     * trailingContent is a Function1.
     */
    public FollowSectionContent(t_2 modifier, X2 x2, Function0<Unit> onClick, Function0<Unit> title, Function0<Unit> leadingContent, Function2<? super Composer, ? super Integer, Unit> content, Function1 trailingContent, FollowingNewsViewModel followingNewsViewModel, int flags) {

        this.kind = 0;
        this.modifier = modifier;
        this.data = x2;
        this.onClick = onClick;
        this.title = title;
        this.leadingContent = leadingContent;
        this.content = content;
        this.trailingContent = trailingContent;
        this.state = followingNewsViewModel;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object changed) {

        switch (this.kind) {
            case 0: {
                // These casts restore the types stored by the kind-0 constructor. They hold
                // because only that constructor sets kind 0.
                X2 x2 = (X2)this.data;
                Function0 function0 = (Function0)this.title;
                Function0 leading = (Function0)this.leadingContent;
                Function1 function1 = (Function1)this.trailingContent;
                FollowingNewsViewModel followingNewsViewModel = (FollowingNewsViewModel)this.state;
                Composer composer = (Composer)obj;
                ((Number)changed).intValue();
                int changedFlags = androidx.compose.runtime.c_2.C(this.flags | 1);
                com.bumptech.glide.d_2.c(this.modifier, x2, this.onClick, function0, leading, this.content, function1, followingNewsViewModel, composer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                // Any kind other than 0 is read as the location layout, whose constructor sets
                // kind 1.
                VelreNo velreNo = (VelreNo)this.data;
                String str = (String)this.title;
                Function2 leading = (Function2)this.leadingContent;
                Function2 trailing = (Function2)this.trailingContent;
                LocalNewsViewModel localNewsViewModel = (LocalNewsViewModel)this.state;
                Composer composer = (Composer)obj;
                ((Number)changed).intValue();
                int changedFlags = androidx.compose.runtime.c_2.C(this.flags | 1);
                // LocalNewsContent receives the arguments in the order the location constructor
                // took them, followed by the composer and the computed mask.
                LocalNewsContentKt.LocalNewsContent(this.modifier, velreNo, str, this.onClick, this.content, leading, trailing, localNewsViewModel, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
