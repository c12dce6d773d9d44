/*
 * Adapts a four-argument slot call (index, item, composer, flags) to a ComposableLambda. It
 * records in the flags whether the item changed and skips the content when the composer allows it.
 * Kind 0 drops the index and passes only the item; any other kind passes both.
 */
package com.ralvolia.core.ui.components.flow;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class FlowSlotLambda implements Function4 {
    public final ComposableLambda content;
    public final int kind;

    public FlowSlotLambda(ComposableLambda content, int i) {
        this.kind = i;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                ((Number) obj).intValue();
                Composer composer = (Composer) obj3;
                int flags = ((Number) obj4).intValue();
                if ((flags & 48) == 0) {
                    // The item's change bits are filled only when the caller left bits 16 and 32
                    // clear: 32 if it changed, 16 if not. Bit 64 selects changedInstance over
                    // changed. With flags 0 and an unchanged item, flags becomes 16.
                    flags |= ((flags & 64) == 0 ? composer.changed(obj2) : composer.changedInstance(obj2)) ? 32 : 16;
                }
                // Skip the content when nothing changed and the composer allows skipping
                if ((flags & 145) == 144) {
                    Composer composerImpl = composer;
                    if (composerImpl.getSkipping()) {
                        composerImpl.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                // Shifts the item bits down into the first-parameter slot, because content takes
                // the item first. Flags 16 gives 2, and flags 32 gives 4.
                Integer valueOf = Integer.valueOf((flags >> 3) & 14);
                this.content.invoke(obj2, composer, valueOf);
                return Unit.INSTANCE;
            default:
                int intValue = ((Number) obj).intValue();
                Composer composer2 = (Composer) obj3;
                int flags2 = ((Number) obj4).intValue();
                if ((flags2 & 6) == 0) {
                    flags2 |= composer2.changed(intValue) ? 4 : 2;
                }
                if ((flags2 & 48) == 0) {
                    flags2 |= ((flags2 & 64) == 0 ? composer2.changed(obj2) : composer2.changedInstance(obj2)) ? 32 : 16;
                }
                // Skips only when bits 128, 16 and 2 are set and bit 1 is clear. 147 masks those
                // bits, and 146 is that pattern: neither index nor item was reported changed.
                if ((flags2 & 147) == 146) {
                    Composer composerImpl2 = composer2;
                    if (composerImpl2.getSkipping()) {
                        composerImpl2.skipToGroupEnd();
                        return Unit.INSTANCE;
                    }
                }
                this.content.invoke(Integer.valueOf(intValue), obj2, composer2, Integer.valueOf(flags2 & 126));
                return Unit.INSTANCE;
        }
    }
}
