package com.ralvolia.core.ui.components.flow;

import java.util.ArrayList;

public final class FlowListHolder {
    public final ArrayList items = new ArrayList();
    /**
     * itemsAlias is the same list object, so changes made through either field show in both.
     */
    public final ArrayList itemsAlias = this.items;
}
