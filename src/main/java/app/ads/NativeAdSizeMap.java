/*
 * Builds a lookup table indexed by EetNativeAdSize ordinal that holds 1 for BANNER, 2 for FULL, 3
 * for MEDIUM and 0 for any other size.
 */
package app.ads;

import com.ralvolia.core.ads.view.EetNativeAdSize;

public abstract class NativeAdSizeMap {

    // Maps each native ad size ordinal to its switch case index
    public static final int[] $SwitchMap$com$eet$core$ads$view$EetNativeAdSize;

    static {
        int[] cases = new int[EetNativeAdSize.values().length];
        // Each slot is set inside its own guard, so a constant missing at runtime
        // (NoSuchFieldError) leaves only that slot at 0.
        try {
            cases[EetNativeAdSize.BANNER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[EetNativeAdSize.FULL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[EetNativeAdSize.MEDIUM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$eet$core$ads$view$EetNativeAdSize = cases;
    }
}
