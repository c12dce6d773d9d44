/*
 * Orders debug graph entries by a simple-name field chosen by kind. Kind 0 compares
 * KoinBindingGroup.boundClassSimple, kind 1 compares AggregatedBinding.boundInterfaceSimple, and
 * any other kind compares KoinDefinitionInfo.primaryTypeSimple.
 */
package com.ralvolia.feature.debug;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class KoinNodeComparator implements Comparator {

    public final int kind;

    public KoinNodeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object obj1, Object obj2) {
        switch (kind) {
            case 0:
                // compareValues uses natural order and puts a null before any non-null value. Both
                // elements must be of the kind's type, or the cast throws.
                return ComparisonsKt.compareValues(
                        ((KoinBindingGroup) obj1).boundClassSimple,
                        ((KoinBindingGroup) obj2).boundClassSimple);
            case 1:
                return ComparisonsKt.compareValues(
                        ((AggregatedBinding) obj1).boundInterfaceSimple,
                        ((AggregatedBinding) obj2).boundInterfaceSimple);
            default:
                return ComparisonsKt.compareValues(
                        ((KoinDefinitionInfo) obj1).primaryTypeSimple,
                        ((KoinDefinitionInfo) obj2).primaryTypeSimple);
        }
    }
}
