package flowlayout;

import android.graphics.Rect;
import android.view.View;

import com.ralvolia.core.ui.recyclerview.flow.lm.Alignment;
import com.ralvolia.core.ui.recyclerview.flow.lm.FlowLayoutManager;

/**
 * Snapshot of one laid-out item: its view, manager, bounds and alignment.
 */
public final class FlowItemInfo {
    /**
     * The view associated with this info.
     */
    public final View view;

    /**
     * The layout manager instance.
     */
    public final FlowLayoutManager layoutManager;

    /**
     * Copy of the item's bounds.
     */
    public final Rect bounds;

    /**
     * Alignment for this item.
     */
    public final Alignment alignment;

    public FlowItemInfo(View view, FlowLayoutManager layoutManager, Rect bounds, Alignment alignment) {
        super();
        this.view = view;
        this.layoutManager = layoutManager;
        // Copied so later changes to the passed Rect do not reach this object.
        this.bounds = new Rect(bounds);
        this.alignment = alignment;
    }
}
