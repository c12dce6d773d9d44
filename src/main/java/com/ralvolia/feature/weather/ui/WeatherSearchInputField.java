/*
 * Draws the location search bar's input field of the weather screen. Each composition reads the
 * query from the shared query state and remembers the query, search and expand callbacks in their
 * own replace groups. The field's header content and its trailing actions, including the clear
 * button, are built from the same query state. A null query means the bar is collapsed; a non-null
 * one, even an empty one, expands it.
 */
package com.ralvolia.feature.weather.ui;

import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import ads.nativead.StateUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The input field of the weather screen's location search bar (the weather body of the notes
 * package's shared NoteContentLambda).
 */
public final class WeatherSearchInputField implements Function2 {
    /**
     * Holds the query state, although the constructor takes it as its second argument.
     */
    public final Object first;
    public final Object second;
    /**
     * Handed unchanged to WeatherHeaderContent as its third argument.
     */
    public final Object third;
    /**
     * The visibility state that WeatherSearchActions sets when its search button is tapped.
     */
    public final Object fourth;

    /**
     * Arguments are stored out of order: the activity goes to second and the query state to first.
     */
    public WeatherSearchInputField(EetWeatherActivity eetWeatherActivity, MutableState mutableState, State actionState, MutableState mutableState2) {
        this.second = eetWeatherActivity;
        this.first = mutableState;
        this.third = actionState;
        this.fourth = mutableState2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
                // When the caller's change flags allow skipping and the composer is skipping, the
                // field keeps its last composition and nothing below runs.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                EetWeatherActivity eetWeatherActivity = (EetWeatherActivity) this.second;
                MutableState queryState = (MutableState) this.first;
                String value = (String) queryState.getValue();
                // A null query is shown as empty text, while the bar stays collapsed.
                if (value == null) {
                    value = "";
                }
                Composer composerImpl = composer;
                composerImpl.startReplaceGroup(-35564278);
                boolean queryChanged = composerImpl.changed(eetWeatherActivity);
                Object queryRemembered = composerImpl.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // Rebuilt whenever the activity instance changes, so the handler never keeps a
                // stale activity.
                if (queryChanged || queryRemembered == empty) {
                    queryRemembered = new WeatherActionHandler(2, eetWeatherActivity, queryState);
                    composerImpl.updateRememberedValue(queryRemembered);
                }
                Function1 onQueryChange = (Function1) queryRemembered;
                composerImpl.endReplaceGroup();
                composerImpl.startReplaceGroup(-35555608);
                Object searchRemembered = composerImpl.rememberedValue();
                // Has no keys, so it is created on first composition and reused after that.
                if (searchRemembered == empty) {
                    searchRemembered = new StateUpdater(queryState, 4);
                    composerImpl.updateRememberedValue(searchRemembered);
                }
                Function1 onSearch = (Function1) searchRemembered;
                composerImpl.endReplaceGroup();
                // Checks the raw state rather than the defaulted value, so an empty but non-null
                // query still expands the bar.
                boolean expanded = (String) queryState.getValue() != null;
                composerImpl.startReplaceGroup(-35549677);
                boolean expandedChanged = composerImpl.changed(eetWeatherActivity);
                Object expandedRemembered = composerImpl.rememberedValue();
                if (expandedChanged || expandedRemembered == empty) {
                    expandedRemembered = new WeatherActionHandler(3, eetWeatherActivity, queryState);
                    composerImpl.updateRememberedValue(expandedRemembered);
                }
                Function1 onExpandedChange = (Function1) expandedRemembered;
                composerImpl.endReplaceGroup();
                // The header content and the trailing actions are remembered composable lambdas,
                // so recompositions reuse them.
                SearchBarDefaults.INSTANCE.InputField(value, onQueryChange, onSearch, expanded, onExpandedChange, null, false, (Function2) ComposableLambdaKt.rememberComposableLambda(-155219686, true, (Function2<Composer, Integer, Unit>) (c, changed) -> { WeatherHeaderContentKt.WeatherHeaderContent(1, queryState, this.third, c, 0); return Unit.INSTANCE; }, composerImpl, 54), (Function2) WeatherComposables.leadingIcon, (Function2) ComposableLambdaKt.rememberComposableLambda(903094428, true, (Function2<Composer, Integer, Unit>) (c, changed) -> { WeatherSearchActionsKt.WeatherSearchActions(eetWeatherActivity, queryState, (MutableState) this.fourth, c, 0); return Unit.INSTANCE; }, composerImpl, 54), null, null, composerImpl, 918552960, 0, 3168);
                return Unit.INSTANCE;
    }
}
