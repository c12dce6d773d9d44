/*
 * Builds, once at class initialization, a table from each AdFormat constant's ordinal to a case
 * number from 1 to 7, so a switch over AdFormat can branch on plain ints. Formats not listed keep
 * the default 0.
 */
package ads.bridge;

import com.google.android.libraries.ads.mobile.sdk.common.AdFormat;

public abstract class AdFormatSwitchMap {
    // Ordinal lookup table used by switches over AdFormat.
    public static final int[] $SwitchMap$com$google$android$libraries$ads$mobile$sdk$common$AdFormat;

    static {
        // Sized from the enum's runtime constant count, so every ordinal indexes inside the array.
        int[] table = new int[AdFormat.values().length];
        // Each constant is looked up in its own try block: a constant missing at run time raises
        // NoSuchFieldError, which is swallowed, so only that slot stays 0 and the remaining slots
        // are still filled.
        try {
            table[AdFormat.APP_OPEN_AD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[AdFormat.BANNER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[AdFormat.ICON.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[AdFormat.INTERSTITIAL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            table[AdFormat.NATIVE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            table[AdFormat.REWARDED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            table[AdFormat.REWARDED_INTERSTITIAL.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$google$android$libraries$ads$mobile$sdk$common$AdFormat = table;
    }
}
