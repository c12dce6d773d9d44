/*
 * Packs several composable callbacks into one Function2 object. The kind field picks which
 * composable invoke calls. The three constructors store the same four fields and differ only in
 * the order of their parameters; the changed argument is accepted but not kept. invoke casts the
 * first argument to the composer and casts each stored field to the type that the chosen
 * composable expects, then returns Unit. A kind paired with fields of the wrong types fails with a
 * ClassCastException at invoke time.
 */
package com.ralvolia.core.ui.theme;

import androidx.compose.material3.Q_2;
import androidx.compose.runtime.c_2;
import androidx.compose.runtime.l_2;
import androidx.compose.ui.t_2;

import com.ralvolia.api.weather.model.OneCall;
import com.ralvolia.api.weather.model.Units;
import com.ralvolia.feature.debug.AggregatedBinding;
import com.ralvolia.feature.debug.KoinBindingGroup;
import com.ralvolia.feature.debug.KoinGraphActivity;
import com.ralvolia.feature.review.dialog.domain.models.Rating;
import com.ralvolia.feature.search2_alt.ui.main.SearchHistoryViewModel;
import com.ralvolia.feature.search2_alt.ui.main.SearchViewModel;
import com.ralvolia.feature.search3.ui.components.links.SponsoredLinksKt;
import com.ralvolia.feature.search3.ui.screen.SearchScreenContentKt;
import com.ralvolia.feature.search3.ui.screen.SearchScreenState;
import com.ralvolia.feature.weather.ui.components.DailyForecastItemKt;
import com.ralvolia.feature.weather.ui.components.HourlyForecastComponents;

import app.util3.CommonUtils;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    /**
     * Kinds 0 to 6 each name one composable; 7 or any other value, negative ones included, falls
     * through to HourlyItem.
     */
    public final int kind;
    public final Object primary;
    public final Object secondary;
    public final boolean enabled;
    public final Object content;

    /**
     * Used when the last captured value is a Function0, as kinds 1, 2, 6 and 7 expect.
     */
    public ScreenContentLambda(Object obj, Object obj2, boolean z, Function0 function0, int changed, int kind) {
        this.kind = kind;
        primary = obj;
        secondary = obj2;
        enabled = z;
        content = function0;
    }

    /**
     * Takes any Function as content, which covers kinds that expect a Function1 or Function2.
     */
    public ScreenContentLambda(Object obj, boolean z, Object obj2, Function function, int changed, int kind) {
        this.kind = kind;
        primary = obj;
        enabled = z;
        secondary = obj2;
        content = function;
    }

    /**
     * Lets content be a plain object. Kind 5 needs this because it casts content to a view model
     * rather than to a function.
     */
    public ScreenContentLambda(boolean z, Object obj, Object obj2, Object obj3, int changed, int kind) {
        this.kind = kind;
        enabled = z;
        primary = obj;
        secondary = obj2;
        content = obj3;
    }

    // Each kind re-invokes a different composable with the captured arguments.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is never read; only the composer is passed on.
        l_2 composer = (l_2) obj;
        switch (kind) {
            case 0:
                // Kind 0 needs primary and secondary to be Q_2 and content to be a composable
                // lambda, and passes them on in that order after enabled.
                EetThemeKt.EetTheme(enabled, (Q_2) primary, (Q_2) secondary, (androidx.compose.runtime.internal.a_2) content, composer, c_2.C(196609));
                return Unit.INSTANCE;
            case 1: {
                int defaultState = KoinGraphActivity.DEFAULT_STATE;
                ((KoinGraphActivity) primary).AggregationHeader((AggregatedBinding) secondary, enabled, (Function0) content, composer, c_2.C(1));
                return Unit.INSTANCE;
            }
            case 2: {
                int defaultState = KoinGraphActivity.DEFAULT_STATE;
                ((KoinGraphActivity) primary).GroupHeader((KoinBindingGroup) secondary, enabled, (Function0) content, composer, c_2.C(1));
                return Unit.INSTANCE;
            }
            case 3:
                // Here enabled goes second and the Rating third, so the order of the fields in the
                // call is not the order in which they were stored.
                CommonUtils.RatingEmojiItem((t_2) primary, enabled, (Rating) secondary, (Function1) content, composer, c_2.C(7));
                return Unit.INSTANCE;
            case 4:
                // Kind 4 needs primary to be a List, secondary a Function1 and content a
                // Function2.
                SponsoredLinksKt.SponsoredLinkList((List) primary, enabled, (Function1) secondary, (Function2) content, composer, c_2.C(1));
                return Unit.INSTANCE;
            case 5:
                // Kind 5 is the only branch where all four captured values are non-function
                // objects.
                SearchScreenContentKt.SearchScreen(enabled, (SearchViewModel) primary, (SearchScreenState) secondary, (SearchHistoryViewModel) content, composer, c_2.C(1));
                return Unit.INSTANCE;
            case 6:
                DailyForecastItemKt.DailyForecastItem((OneCall.Daily) primary, (Units) secondary, enabled, (Function0) content, composer, c_2.C(1));
                return Unit.INSTANCE;
            // Reached for kind 7 and also for any value that no case above matches.
            default:
                HourlyForecastComponents.HourlyItem((OneCall.Hourly) primary, (Units) secondary, enabled, (Function0) content, composer, c_2.C(1));
                return Unit.INSTANCE;
        }
    }
}
