/*
 * Collects a flow of Boolean values and runs the stored action once for each true emission,
 * ignoring false ones; both kind values behave the same. A null or non-Boolean emission throws,
 * and emit returns Unit without suspending.
 */
package com.ralvolia.core.ui.components.lists;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.FlowCollector;

public final class BooleanCollector implements FlowCollector {
    public final Function0 action;
    public final int kind;

    public BooleanCollector(Function0 action, int i) {
        this.kind = i;
        this.action = action;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                if (((Boolean) obj).booleanValue()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
