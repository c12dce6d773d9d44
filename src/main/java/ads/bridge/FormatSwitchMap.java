/*
 * Builds a lookup table sized to the number of dm1 values, mapping slot 0 to 1 and slot 1 to 2 and
 * leaving any further slots 0.
 */
package ads.bridge;

import dramerex.dm1;

public abstract class FormatSwitchMap {
    public static final int[] $SwitchMap$dramerex$dm1;

    static {
        // Each catch of NoSuchFieldError lets initialization continue when an expected constant is
        // missing at runtime.
        int[] map = new int[dm1.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            dm1 nativeFormat = dm1.NATIVE;
            map[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$dramerex$dm1 = map;
    }
}
