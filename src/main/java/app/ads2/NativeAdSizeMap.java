/*
 * Builds a lookup table that maps each EetNativeAdSize ordinal to a small case number: BANNER to
 * 1, FULL to 2 and MEDIUM to 3, while any other constant keeps 0.
 */
package app.ads2;

import com.ralvolia.core.ads.view.EetNativeAdSize;

/**
 * Maps {@link EetNativeAdSize} ordinals to switch case indices.
 */
public abstract class NativeAdSizeMap {

    public static final int[] $SwitchMap$com$eet$core$ads$view$EetNativeAdSize;

    static {
        int[] map = new int[EetNativeAdSize.values().length];
        // If one of these constants is absent when the class loads, NoSuchFieldError is swallowed
        // and that slot stays 0.
        try {
            map[EetNativeAdSize.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[EetNativeAdSize.FULL.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            map[EetNativeAdSize.MEDIUM.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$eet$core$ads$view$EetNativeAdSize = map;
    }
}
