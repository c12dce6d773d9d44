/*
 * Derives five tone-keyed color maps from one seed color. The constructor hands the seed to
 * TonalPalettes, then runs each of its five tone lists through buildColorMap, which wraps each int
 * in an AndroidColor keyed by tone. The getters return those same map objects, so a change one
 * caller makes to a map is seen by every other caller.
 */
package app.dispatch;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

import scheme.BaseColorScheme;
import tonal.TonalPalettes;

public final class ColorPalette extends BaseColorScheme {
    public final LinkedHashMap primaryColors;
    public final LinkedHashMap secondaryColors;
    public final LinkedHashMap tertiaryColors;
    public final LinkedHashMap neutralColors;
    public final LinkedHashMap errorColors;

    public ColorPalette(int color) {
        TonalPalettes palettes = new TonalPalettes(color);
        this.primaryColors = buildColorMap(palettes.primaryTones);
        this.secondaryColors = buildColorMap(palettes.secondaryTones);
        this.tertiaryColors = buildColorMap(palettes.tertiaryTones);
        this.neutralColors = buildColorMap(palettes.neutralTones);
        this.errorColors = buildColorMap(palettes.errorTones);
    }

    // Keys the colors by tone: index 0 -> 10, 1 -> 50, then 100, 200, ...; tone 0 is white.
    public static LinkedHashMap buildColorMap(List list) {
        // Read once; if the list is empty the loop never runs, so the modulo below is never
        // evaluated with a zero divisor and the map holds only the key 0.
        int size = list.size();
        LinkedHashMap map = new LinkedHashMap();
        int index = 0;
        for (Object next : list) {
            int nextIndex = index + 1;
            // The counter goes negative only after int overflow, which this guard reports by
            // throwing.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            // Each element must be a Number, otherwise the cast throws ClassCastException.
            int intValue = ((Number) next).intValue();
            int position = index % size;
            // Trace for four colors: positions 0, 1, 2, 3 get keys 10, 50, 100, 200. Keys stay
            // distinct because only position 1 could make the product 0, and it maps to 50
            // instead.
            map.put(Integer.valueOf(position != 0 ? position != 1 ? (position - 1) * 100 : 50 : 10), new AndroidColor(intValue));
            index = nextIndex;
        }
        // Inserted after the loop, so key 0 comes last in iteration order and cannot collide with
        // a tone key.
        map.put(0, new AndroidColor(-1));
        return map;
    }

    @Override
    public final LinkedHashMap getTertiaryColors() {
        return this.tertiaryColors;
    }

    @Override
    public final LinkedHashMap getNeutralColors() {
        return this.neutralColors;
    }

    @Override
    public final LinkedHashMap getErrorColors() {
        return this.errorColors;
    }

    @Override
    public final LinkedHashMap getPrimaryColors() {
        return this.primaryColors;
    }

    @Override
    public final LinkedHashMap getSecondaryColors() {
        return this.secondaryColors;
    }
}
