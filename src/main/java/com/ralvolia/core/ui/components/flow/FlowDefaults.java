package com.ralvolia.core.ui.components.flow;

public final class FlowDefaults {
    /**
     * A single instance is created at class load and shared by every reader.
     */
    public static final FlowLayoutRowDirection defaults = new FlowLayoutRowDirection();
}
