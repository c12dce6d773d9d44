/*
 * Holds the same ordinal-to-case mapping as AlignmentSwitchMapA: RIGHT 1, LEFT 2, CENTER 3, and 0
 * for any other constant. Each assignment is guarded separately, so a missing Alignment constant
 * leaves its slot 0 instead of failing class initialisation.
 */
package flowlayout;

import com.ralvolia.core.ui.recyclerview.flow.lm.Alignment;

public abstract class AlignmentSwitchMapB {
    public static final int[] $SwitchMap$com$eet$core$ui$recyclerview$flow$lm$Alignment = new int[Alignment.values().length];

    static {
        try {
            $SwitchMap$com$eet$core$ui$recyclerview$flow$lm$Alignment[Alignment.RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$eet$core$ui$recyclerview$flow$lm$Alignment[Alignment.LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$eet$core$ui$recyclerview$flow$lm$Alignment[Alignment.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
