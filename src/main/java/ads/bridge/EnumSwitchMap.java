/*
 * Builds a lookup table sized to u02's constant count in which only index 1 holds the value 1.
 */
package ads.bridge;

import dramerex.u02;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$dramerex$u02;

    static {
        int[] iArr = new int[u02.values().length];
        try {
            iArr[1] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$dramerex$u02 = iArr;
    }
}
