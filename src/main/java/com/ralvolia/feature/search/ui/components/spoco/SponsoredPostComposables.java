/*
 * Re-invocation callback for three composable calls, selected by id. Ids 0 and 1 call f_2.b and
 * f_2.e with a modifier, a SponsoredPost, a long and a click callback. Id 2 calls
 * NewsMainContentKt.TabsRow with tabs, a pager state, a coroutine scope and a long. The fields are
 * shared between variants, so their actual type depends on id, and invoke casts them to match.
 * Each call forwards the stored changed value with bit 0 set, through c_2.C.
 */
package com.ralvolia.feature.search.ui.components.spoco;

import androidx.compose.foundation.pager.v_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.t_2;

import com.ralvolia.core.search.data.model.SponsoredPost;
import com.ralvolia.news.core.ui.compose.main.NewsMainContentKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SponsoredPostComposables implements Function2 {
    public final int id;
    /**
     * Holds a t_2 modifier for ids 0 and 1 and a List of tabs for id 2. If the constructor used
     * does not match the id, invoke throws ClassCastException.
     */
    public final Object modifierOrTabs;
    public final Object postOrPagerState;
    public final long longValue;
    public final Object callbackOrScope;
    public final int changed;

    /**
     * Used for ids 0 and 1, with the id as the last argument. Passing 2 here would send a modifier
     * into the TabsRow branch and fail its List cast.
     */
    public SponsoredPostComposables(t_2 modifier, SponsoredPost post, long j, Function1 function1, int i, int i2) {
        this.id = i2;
        this.modifierOrTabs = modifier;
        this.postOrPagerState = post;
        this.longValue = j;
        this.callbackOrScope = function1;
        this.changed = i;
    }

    // Variant for the tabs row
    public SponsoredPostComposables(List tabs, v_2 pagerState, CoroutineScope coroutineScope, long j, int i) {
        // Fixed to 2, so this constructor always reaches the default branch.
        this.id = 2;
        this.modifierOrTabs = tabs;
        this.postOrPagerState = pagerState;
        this.callbackOrScope = coroutineScope;
        this.longValue = j;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unitInvoke;
        Composer composer = (Composer) obj;
        // obj2 is ignored; only the stored changed value is forwarded.
        switch (this.id) {
            case 0:
                t_2 modifier = (t_2) this.modifierOrTabs;
                SponsoredPost post = (SponsoredPost) this.postOrPagerState;
                Function1 callback = (Function1) this.callbackOrScope;
                // changed | 1 sets the lowest bit before c_2.C, so 4 becomes 5 and 5 stays 5.
                com.amplitude.android.utilities.f_2.b(modifier, post, this.longValue, callback, composer, androidx.compose.runtime.c_2.C(this.changed | 1));
                unitInvoke = Unit.INSTANCE;
                break;
            case 1:
                t_2 modifier2 = (t_2) this.modifierOrTabs;
                SponsoredPost post2 = (SponsoredPost) this.postOrPagerState;
                Function1 callback2 = (Function1) this.callbackOrScope;
                com.amplitude.android.utilities.f_2.e(modifier2, post2, this.longValue, callback2, composer, androidx.compose.runtime.c_2.C(this.changed | 1));
                unitInvoke = Unit.INSTANCE;
                break;
            // Reached for id 2 and for any id other than 0 or 1.
            default:
                List tabs = (List) this.modifierOrTabs;
                v_2 pagerState = (v_2) this.postOrPagerState;
                CoroutineScope coroutineScope = (CoroutineScope) this.callbackOrScope;
                NewsMainContentKt.TabsRow(tabs, pagerState, coroutineScope, this.longValue, composer, androidx.compose.runtime.c_2.C(this.changed | 1));
                unitInvoke = Unit.INSTANCE;
                break;
        }
        return unitInvoke;
    }
}
