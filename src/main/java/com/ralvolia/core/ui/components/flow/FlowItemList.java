package com.ralvolia.core.ui.components.flow;

import java.util.ArrayList;

public final class FlowItemList {
    /**
     * count is a separate field, and nothing here ties it to items.size().
     */
    public int count;
    public final ArrayList items = new ArrayList();
}
