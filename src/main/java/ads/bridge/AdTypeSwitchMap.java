/*
 * Builds a switch table for dm1 in which slot 0 holds 1 and slot 1 holds 2, and any other slot
 * keeps 0.
 */
package ads.bridge;

import dramerex.dm1;

public abstract class AdTypeSwitchMap {
    // Ordinal lookup table used by switches over dm1.
    public static final int[] $SwitchMap$dramerex$dm1;

    static {
        int[] table = new int[dm1.values().length];
        try {
            table[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Reading dm1.NATIVE raises NoSuchFieldError if that constant is missing, which skips
            // the slot-1 write.
            dm1 nativeType = dm1.NATIVE;
            table[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dramerex$dm1 = table;
    }
}
