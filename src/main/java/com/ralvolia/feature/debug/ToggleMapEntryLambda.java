/*
 * Builds a no-argument handler that writes the inverse of a captured enabled flag into a
 * SnapshotStateMap that Compose observes.
 */
package com.ralvolia.feature.debug;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleMapEntryLambda implements Function0 {
    public final SnapshotStateMap map;
    public final Object key;
    /**
     * enabled is the value seen at construction, so invoking one instance twice writes the same
     * result. Toggling again needs a new instance built from the current value.
     */
    public final boolean enabled;
    public final int kind;

    public ToggleMapEntryLambda(SnapshotStateMap map, Object key, boolean enabled, int kind) {
        this.kind = kind;
        this.map = map;
        this.key = key;
        this.enabled = enabled;
    }

    private final Unit invoke$lambda$0() {
        map.put(((KoinBindingGroup) key).boundClassSimple, Boolean.valueOf(!enabled));
        return Unit.INSTANCE;
    }

    private final Unit invoke$lambda$1() {
        // Kind 0 keys the map by boundClassSimple, but this branch keys it by boundInterface
        // rather than boundInterfaceSimple.
        map.put(((AggregatedBinding) key).boundInterface, Boolean.valueOf(!enabled));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return invoke$lambda$0();
            default:
                return invoke$lambda$1();
        }
    }
}
