/*
 * Reads a Compose State on each invocation. Id 0 turns a nullable Rating into a single-entry map
 * under the key "rating", and any other id returns the size of the List held in the state.
 */
package com.ralvolia.feature.review.dialog.screens.rating;

import androidx.compose.runtime.State;

import com.ralvolia.feature.review.dialog.domain.models.Rating;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class RatingLambda implements Function0 {
    public final int id;
    public final State state;

    public RatingLambda(State state, int i) {
        this.id = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int size;
        switch (this.id) {
            case 0:
                Rating rating = (Rating) this.state.getValue();
                // A null rating still yields the key, mapped to null, as in {rating=null}. A
                // Rating with score 4 gives {rating=4}.
                return MapsKt.mapOf(TuplesKt.to("rating", rating != null ? Integer.valueOf(rating.getScore()) : null));
            default:
                // Expects the state to hold a non-null List; a null value throws
                // NullPointerException here.
                size = ((List) this.state.getValue()).size();
                return Integer.valueOf(size);
        }
    }
}
