/*
 * Sets a RecyclerView's adapter from a CarouselRow: setVariable with id 7 sets dirty bit 1,
 * invalidateAll sets bit 2, and executeBindings clears the flags under the lock and calls
 * setAdapter if either bit was set.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import recycler.ItemAdapter;
import search.items.CarouselRow;

public final class RecyclerViewBinding extends ViewDataBinding {
    public long mDirtyFlags;
    public CarouselRow mItem;
    public final RecyclerView recyclerView;

    /**
     * The flags start at 0 and no bind is requested here, so the adapter stays unset until
     * setVariable or invalidateAll is called.
     */
    public RecyclerViewBinding(RecyclerView recyclerView, View view) {
        super(null, view, 0);
        this.recyclerView = recyclerView;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CarouselRow carouselRow = this.mItem;
        ItemAdapter adapter = null;
        long itemDirty = dirtyFlags & 3;
        // A null row with a dirty bit yields a null adapter, which is still passed to setAdapter
        // below.
        if (!(itemDirty == 0 || carouselRow == null)) {
            adapter = carouselRow.getAdapter();
        }
        if (itemDirty != 0) {
            this.recyclerView.setAdapter(adapter);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 1 with 2; because both bits fall under & 3, the adapter
            // is still written.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // Ids other than 7 are refused with false and nothing is stored.
        if (7 != variableId) {
            return false;
        }
        this.mItem = (CarouselRow) variable;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
        return true;
    }
}
