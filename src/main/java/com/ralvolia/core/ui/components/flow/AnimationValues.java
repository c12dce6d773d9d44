/*
 * Mutable pair of packed long values. Equality compares both fields with
 * PackedFloatUtils.packedEquals, and the text form unpacks them through packedToString.
 */
package com.ralvolia.core.ui.components.flow;

import geometry.PackedFloatUtils;

public final class AnimationValues {
    public long startValue;
    public long targetValue;

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AnimationValues) {
                AnimationValues animationValues = (AnimationValues) other;
                if (PackedFloatUtils.packedEquals(this.startValue, animationValues.startValue) && PackedFloatUtils.packedEquals(this.targetValue, animationValues.targetValue)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the raw long hashes as target + 31 * start. For start 1 and target 2,
        // Long.hashCode gives 1 and 2, so the result is 2 + 31 = 33.
        return Long.hashCode(this.targetValue) + (Long.hashCode(this.startValue) * 31);
    }

    @Override
    public final String toString() {
        return "AnimationValues(startValue=" + PackedFloatUtils.packedToString(this.startValue) + ", targetValue=" + PackedFloatUtils.packedToString(this.targetValue) + ")";
    }
}
