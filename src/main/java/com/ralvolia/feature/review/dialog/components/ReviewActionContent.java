/*
 * Turns a stored callback into a two-argument composable lambda. On each invoke it passes the
 * callback and the composer to RateAppDialog when the id is 0, and to TrendingHeader for any other
 * id.
 */
package com.ralvolia.feature.review.dialog.components;

import androidx.compose.runtime.c_2;
import androidx.compose.runtime.l_2;

import com.ralvolia.news.core.ui.compose.search.SearchInputContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.util.AppHelpers;

public final class ReviewActionContent implements Function2 {
    public final int $id;
    public final Function0 $onAction;

    public ReviewActionContent(int i, int i2, Function0 function0) {
        // Only the second int picks the branch: 0 selects the rate-app dialog and any other value
        // selects the trending header.
        this.$id = i2;
        this.$onAction = function0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$id;
        l_2 composer = (l_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // The value from c_2.C(1) is computed fresh on each call and does not depend on
                // the integer the caller passes in.
                int i2 = c_2.C(1);
                AppHelpers.RateAppDialog(this.$onAction, composer, i2);
                return Unit.INSTANCE;
            default:
                int i3 = c_2.C(1);
                SearchInputContentKt.TrendingHeader(this.$onAction, composer, i3);
                return Unit.INSTANCE;
        }
    }
}
