/*
 * Maps each Alignment constant's ordinal to a fixed case number (RIGHT 1, LEFT 2, CENTER 3) for
 * switch lookups. Any other constant keeps 0. Each entry has its own NoSuchFieldError guard, so a
 * missing constant only leaves its own slot at 0.
 */
package flowlayout;

import com.ralvolia.core.ui.recyclerview.flow.lm.Alignment;

public abstract class AlignmentSwitchMapA {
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
