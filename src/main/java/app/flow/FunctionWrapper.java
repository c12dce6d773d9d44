package app.flow;

import app.feature.SingletonHolder;

// --------------------------------------------------------------------------
// Passes the given Kotlin function on to its base class.
// --------------------------------------------------------------------------
public final class FunctionWrapper extends SingletonHolder {

    /**
     * Adds no behavior of its own; the function is handed straight to SingletonHolder.
     */
    public FunctionWrapper(kotlin.jvm.functions.Function1 functionReference) {
        super(functionReference);
    }
}
