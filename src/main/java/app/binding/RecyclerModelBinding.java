/*
 * Binds the adapter supplied by an UnorderedListItem into a recycler view. setVariable with id 7
 * stores the item, sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears the bits under the lock and, when either is set, asks the
 * item for its adapter and assigns it, so no item means a null adapter.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.cpa.items.UnorderedListItem;
import recycler.ItemAdapter;

public final class RecyclerModelBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public UnorderedListItem model;
    public long dirtyFlags;

    public RecyclerModelBinding(RecyclerView recyclerView, View root) {
        super(null, root, 0);
        this.recyclerView = recyclerView;
    }

    @Override
    public final void executeBindings() {
        long flags;
        ItemAdapter adapter = null;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        final UnorderedListItem item = model;
        if ((flags & 3L) != 0L) {
            if (item != null) {
                // getAdapter is called again on every pass that has bit 0x1 or 0x2, not only when
                // the item changes.
                adapter = item.getAdapter();
            }
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0L | 2L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (7 == variableId) {
            // Any other type throws ClassCastException before the flags change; null is accepted.
            this.model = (UnorderedListItem) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(7);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
