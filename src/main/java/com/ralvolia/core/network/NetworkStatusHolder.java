/*
 * Holds one mutable state flow that starts at the boxed integer 0.
 */
package com.ralvolia.core.network;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class NetworkStatusHolder {

    public final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(0);

}
