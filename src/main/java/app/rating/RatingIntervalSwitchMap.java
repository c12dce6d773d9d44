/*
 * Builds a table indexed by RatingInterval ordinal, in which Full maps to 1, Half maps to 2 and
 * any other constant maps to 0. A missing constant raises NoSuchFieldError, which is caught, so
 * its slot stays 0.
 */
package app.rating;

import com.selletra.ratingbar.model.RatingInterval;

// Maps RatingInterval ordinals to switch case indexes.
public abstract class RatingIntervalSwitchMap {
    public static final int[] $SwitchMap$com$selletra$ratingbar$model$RatingInterval;

    static {
        int[] map = new int[RatingInterval.values().length];
        try {
            map[RatingInterval.Full.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[RatingInterval.Half.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$selletra$ratingbar$model$RatingInterval = map;
    }
}
